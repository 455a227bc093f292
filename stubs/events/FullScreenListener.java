// Stand-in for the waterfall mediation SDK's full-screen end listener (see network.BaseAdapter).
package events;

public interface FullScreenListener {
    void onAdFinished();

    void onAdClosed();
}
