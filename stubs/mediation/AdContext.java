// Stand-in for the waterfall mediation SDK's ad context (see network.BaseAdapter).
package mediation;

public final class AdContext {
}
