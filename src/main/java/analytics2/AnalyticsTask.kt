package analytics2

import android.util.Log
import analytics.TrackerRepository
import analytics.getEventCount
import analytics.saveEvent
import analytics.upload.AnalyticsReporter
import app.analytics2.AnalyticsCoordinator
import tracker.TrackerConfig as ViewModelScopes
import exceptions.AnalyticsException as InitializationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runnable task for processing analytics events
 * 
 * This class is responsible for:
 * 1. Creating the event structure
 * 2. Saving to database
 * 3. Checking threshold for potential upload
 * 
 * But does NOT directly handle upload logic - that's managed by AnalyticsReporter
 */
internal class AnalyticsTask : Runnable {
    private val category: String?
    private val action: String?
    private val label: String?
    private val customParams: Map<String, Any>
    private val timestamp: Long
    
    /**
     * Constructor without timestamp (the timestamp is left at 0)
     * 
     * @param category Event category
     * @param action Event action
     * @param label Optional event label
     * @param customParams Custom parameters for the event
     */
    internal constructor(
        category: String,
        action: String,
        label: String?,
        customParams: Map<String, Any>
    ) {
        this.category = category
        this.action = action
        this.label = label
        this.customParams = customParams
        this.timestamp = 0L
    }
    
    override fun run() {
        // run() only launches the work and returns, so the calling thread never waits on the
        // database or the upload.
        AnalyticsEvents.scope.launch {
            try {
                // The flag is read when the coroutine runs, not when the task is built; while
                // disabled, the event is dropped, not queued.
                if (!ViewModelScopes.trackingEnabled) {
                    if (ViewModelScopes.debugLogging) {
                        Log.d("AnalyticsTracker-->", "Event tracking service is disabled")
                    }
                    return@launch
                }
                
                val eventData = AnalyticsEvents.createEventData(
                    category, action, label, timestamp, customParams
                )
                
                val entity = AnalyticsEvents.wrapEvent(eventData)

                // Lazily create the coordinator singleton
                var coordinator = AnalyticsCoordinator.instance
                if (coordinator == null) {
                    // The instance is re-read under the class lock so two tasks racing here do not
                    // each install their own coordinator.
                    synchronized(AnalyticsCoordinator::class.java) {
                        coordinator = AnalyticsCoordinator.instance
                        if (coordinator == null) {
                            coordinator = AnalyticsCoordinator()
                            AnalyticsCoordinator.instance = coordinator
                        }
                    }
                }
                // A missing application throws here; the catch below swallows it, so this event is
                // lost.
                val application = coordinator!!.application
                    ?: throw InitializationException("Please initialize AnalyticsCoordinator in application first", 0)
                
                val repository = TrackerRepository.getInstance(application)
                
                // Save to database
                val saved = withContext(Dispatchers.IO) {
                    // Database work runs on the IO dispatcher; its result decides whether an
                    // upload check follows.
                    repository.saveEvent(entity)
                }
                
                if (saved) {
                    if (ViewModelScopes.debugLogging) {
                        Log.d("AnalyticsTracker-->", "Event saved successfully to database")
                    }

                    // Only a successful save can trigger an upload.
                    checkThresholdAndUpload(repository)
                } else {
                    if (ViewModelScopes.debugLogging) {
                        Log.e("AnalyticsTracker-->", "Failed to save event to database")
                    }
                }
                
            } catch (e: Exception) {
                if (ViewModelScopes.debugLogging) {
                    Log.e("AnalyticsTracker-->", "Error processing event: ${e.message}")
                }
            }
        }
    }

    /**
     * Checks if the number of events has reached the threshold for uploading
     * and triggers an upload if necessary
     */
    suspend fun checkThresholdAndUpload(repository: TrackerRepository) {
        val eventCount = withContext(Dispatchers.IO) {
            repository.getEventCount()
        }
        
        // Because of >=, every saved event at or past the threshold triggers again: with a
        // threshold of 50, both the 50th and 51st events call triggerUpload if the count has not
        // dropped.
        if (eventCount >= ViewModelScopes.uploadThreshold) {
            val msg = "Event count threshold reached ($eventCount), triggering upload"
            if (ViewModelScopes.debugLogging) {
                Log.d("AnalyticsTracker-->", msg)
            }
            
            AnalyticsReporter.getInstance().triggerUpload()
        }
    }

}
