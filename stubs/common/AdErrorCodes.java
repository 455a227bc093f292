// Stand-in for the waterfall mediation SDK's ad error (see network.BaseAdapter): a kind (the
// template) with the network's own code and message.
package common;

public final class AdErrorCodes {
    public static final AdErrorCodes LOAD_FAILED = new AdErrorCodes(null, 1, "load failed");
    public static final AdErrorCodes SHOW_FAILED = new AdErrorCodes(null, 2, "show failed");

    public final AdErrorCodes kind;
    public final int code;
    public final String message;

    public AdErrorCodes(AdErrorCodes kind, int code, String message) {
        this.kind = kind == null ? this : kind;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return kind.message + " (" + code + ": " + message + ")";
    }
}
