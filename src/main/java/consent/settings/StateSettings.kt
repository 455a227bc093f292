package consent.settings

import prefs.storage.SettingsStorage

/**
 * The stored state of a regulation whose states are an enum, kept under its name.
 */
internal class StateSettings<S>(storage: SettingsStorage, defaultState: S, values: Array<S>) :
    BaseConsentSettings<S>(storage, defaultState, EnumSettingAdapter(values)) where S : Enum<S>, S : ConsentStatus
