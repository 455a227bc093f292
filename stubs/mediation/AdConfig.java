// Stand-in for the waterfall mediation SDK's ad config (see network.BaseAdapter).
package mediation;

public final class AdConfig {
}
