// Stand-in for the waterfall mediation SDK's events of a shown banner (see network.BaseAdapter).
package mediation;

public interface AdEvents {
    void onAdClicked();

    void onAdImpression();
}
