package n1;

/** Stand-in for the ad request, made from the app's own request holder; ads are not rebuilt. */
public final class d_2 {

    public d_2(com.google.ads.mediation.d_2 holder) {
    }
}
