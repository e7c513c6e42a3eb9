package ads

import com.dravidex.dream.DownloadFilesActivity
import kotlinx.coroutines.delay

/**
 * Always waits three seconds, then hides loading, then shows the dialog or opens the file creator.
 */
suspend fun adBeforeDownloadContinuation(activity: DownloadFilesActivity){
    delay(3000)
    activity.hideLoading()
    // On a network error with no ad ready, neither the dialog nor the file creator is opened.
    if (AdManager.isRewardedReady()) {
        activity.dialog.show()
    } else if (!AdManager.isRewardedNetworkError()) {
        // No ad to show: go straight on to the file
        activity.openFileCreator()
    }
}
