package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/** The configs that the stored texts hold, as [ConfigStore.parse] reads them. */
class ConfigMappingStream(upstream: Flow<String>, store: ConfigStore) :
    Flow<JSONObject> by upstream.map(store::parse)
