package impression

/** The mediation's part of an ad's analytics data: its mediation type and mediation id. */
interface MediatorData {
    val mType: MediatorType?
    val medId: String?
}
