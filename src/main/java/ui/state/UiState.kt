/*
 * Screen states that decide whether progress or content is visible; Error hides both and carries a
 * title and message.
 */
package ui.state

internal sealed class UiState(
    val showProgress: Boolean,
    val showContent: Boolean
) {
    object IdleState : UiState(
        showProgress = false,
        showContent = true
    )

    object LoadingState : UiState(
        showProgress = true,
        showContent = false
    )

    data class Error(val errorTitle: String, val errorMessage: String) : UiState(
        showProgress = false,
        showContent = false
    )
}
