/* Stand-in for the support library's list popup under its short name: g is its drop-down list. */
package k;

public class F0_2 {

    public u0_2 g;
}
