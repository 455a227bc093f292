package common

import com.lorrafen.consent2.sync.dto.UserState

/**
 * One sync to send: the consent state with the versions and ids its headers carry.
 */
data class SyncRequest(val cmpVersion: Int, val sessionId: Int, val dto: UserState, val gppSid: String)
