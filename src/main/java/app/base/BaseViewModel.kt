/*
 * Base ViewModel that runs suspend blocks in viewModelScope and logs any Exception instead of
 * letting it propagate. asyncAwait also reports progress through the loading LiveData. Every
 * launched job is kept in a list and cancelled in onCleared. readStream reads a whole InputStream
 * into a byte array.
 */
package app.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import java.io.ByteArrayOutputStream
import java.io.InputStream

abstract class BaseViewModel : ViewModel() {
    private val tag = "BaseViewModel"
    private val jobs = ArrayList<Job>()
    var loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    private val exceptionHandler : CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Log.e(tag, "CoroutineExceptionHandler exception : ${exception.message}" )
    }

    /**
     * loading is set to showLoading before the block and to false after it succeeds or throws. The
     * supervisorScope means a failed async child does not cancel the scope, and await rethrows its
     * error into the catch.
     */
    fun asyncAwait(showLoading: Boolean = true, block: suspend CoroutineScope.() -> Unit) {
        val job = viewModelScope.launch {
            supervisorScope {
                try {
                    loading.value = showLoading
                    async(exceptionHandler) { block() }.await()
                    loading.value = false
                } catch (e: Exception) {
                    loading.value = false
                    Log.e(tag, "asyncAwait:Exception ${e.message} ")
                }
            }
        }
        trackJob(job, jobs)
    }

    /**
     * Unlike asyncAwait, this never touches loading. coroutineScope rethrows any child failure
     * into the catch, and cancellation is caught and logged the same way.
     */
    fun asyncLaunch(block: suspend CoroutineScope.() -> Unit) {
        val job = viewModelScope.launch {
            try {
                coroutineScope { block() }
            } catch (e: Exception) {
                Log.e(tag, "asyncLaunch:Exception ${e.message} ")
            }
        }
        trackJob(job, jobs)
    }

    override fun onCleared() {
        // Cancels each tracked job before the ViewModel is cleared.
        jobs.forEach {
            it.cancel()
        }
        super.onCleared()
    }

    @Throws(Exception::class)
    fun readStream(inStream: InputStream): ByteArray? {
        val buffer = ByteArray(1024)
        var len = -1
        val outStream = ByteArrayOutputStream()
        // Reads in 1024-byte chunks until read returns -1. For example, 2500 bytes arrive as 1024,
        // 1024 and 452, and both streams are closed before returning.
        while (inStream.read(buffer).also { len = it } != -1) {
            outStream.write(buffer, 0, len)
        }
        val data = outStream.toByteArray()
        outStream.close()
        inStream.close()
        return data
    }
}
