/* Stand-in for the ad request, made from the app's own request holder; ads are not rebuilt. */
package n1;

public final class d_2 {

    public d_2(com.google.ads.mediation.d_2 holder) {
    }
}
