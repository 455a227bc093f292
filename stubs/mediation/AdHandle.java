// Stand-in for the waterfall mediation SDK's handle on an ad (see network.BaseAdapter).
package mediation;

public interface AdHandle {
}
