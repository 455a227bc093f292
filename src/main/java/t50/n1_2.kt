package t50

import kotlinx.coroutines.flow.SharedFlow

/** An ad's event flow (the obfuscated name of the coroutines library's flow type). */
typealias n1_2 = SharedFlow<*>
