/*
 * Collects small helpers: get() reads a value from one of two suppliers chosen by kind, and the
 * companion sizes a thread pool, compares nullable values, builds k_2 instances on a supervised
 * main-thread coroutine scope and parses banner size names. Top-level extensions turn a TaskSpec
 * into a TaskKey, read a StateHolder's current state with ErrorState unwrapped, map a BannerSize
 * back to its name and create a FragmentBinding. parseAdSize and adSizeToName share the same five
 * names, so a round trip returns the starting value for those sizes.
 */
package util

import android.accounts.NetworkErrorException
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.lifecycle.e_2
import androidx.lifecycle.i_2
import androidx.lifecycle.k_2

import banner.BannerSize

import binding.BindingMode
import binding.FragmentBinding

import com.google.android.gms.internal.measurement.G5_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.p5_2
import com.google.android.gms.internal.measurement.t5_2

import common.ValueSupplier

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import nl.selsaren.pubble.domain.exceptions.NoConnectionException

import solidam.nedag.R

import states.ErrorState
import states.ResolvedState
import states.StateHolder

import threads.PoolThreadFactory

import work.TaskKey
import work.TaskSpec

class AdHelper(val kind: Int) : ValueSupplier {

    /**
     * kind 4 reads through p5_2.b and calls a(); any other value uses H5_2.b and c().
     */
    override fun get(): Any? {
        return when (kind) {
            4 -> (p5_2.b.get() as t5_2).a()
            else -> (H5_2.b.get() as G5_2).c()
        }
    }

    companion object {
        @JvmStatic
        fun createThreadPool(forkJoinMode: Boolean): ExecutorService {
            val threadFactory = PoolThreadFactory(forkJoinMode)
            // One thread fewer than the processor count, clamped to 2..4: 1 processor gives 2
            // threads, 4 give 3 and 8 give 4.
            return Executors.newFixedThreadPool(
                max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory
            )
        }

        @JvmStatic
        fun equalsNullable(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the reference check; otherwise a non-null a decides
            // through its equals.
            return a === b || a != null && a == b
        }

        @JvmStatic
        fun createLiveData(
            context: CoroutineContext,
            timeoutMillis: Long,
            block: Function2<Any?, Any?, Any?>
        ) = k_2<Any?>().apply {
            // Later context elements win: a dispatcher in context replaces Main.immediate, and the
            // SupervisorJob, parented to context's Job if any, replaces that Job, so child
            // failures don't cancel each other while cancelling the parent still cancels the
            // scope.
            m = e_2(
                this,
                block,
                timeoutMillis,
                CoroutineScope(Dispatchers.Main.immediate + context + SupervisorJob(context[Job])),
                i_2(0, this)
            )
        }

        @JvmStatic
        fun createDefaultLiveData(block: Function2<Any?, Any?, Any?>): k_2<Any?> {
            // With an empty context there is no parent Job, so the scope roots at its own
            // SupervisorJob on Main.immediate, with a 5000 ms timeout.
            return createLiveData(
                EmptyCoroutineContext,
                5000L,
                block
            )
        }

        @JvmStatic
        fun parseAdSize(value: String?): BannerSize {
            if (value != null) {
                // Matching is exact and case-sensitive; null and unrecognised names fall back to
                // BANNER.
                return when (value) {
                    "Banner" -> BannerSize.BANNER
                    "FullBanner" -> BannerSize.FULL_BANNER
                    "LargeBanner" -> BannerSize.LARGE_BANNER
                    "Leaderboard" -> BannerSize.LEADERBOARD
                    "MediumRectangle" -> BannerSize.MEDIUM_RECTANGLE
                    else -> BannerSize.BANNER
                }
            }
            return BannerSize.BANNER
        }
    }
}

/**
 * Builds a TaskKey from the spec's id and generation.
 */
fun TaskSpec.toPair() = TaskKey(id, generation)

val StateHolder.isErrorState: Boolean get() = stateNow() is ErrorState

/**
 * ErrorState is matched before ResolvedState, so an error yields its primary part; any other state
 * type throws NoWhenBranchMatchedException.
 */
val StateHolder.primaryStateNow: ResolvedState
    get() {
        val state = this.stateNow()
        return when (state) {
            is ErrorState -> state.primary
            is ResolvedState -> state
            else -> throw NoWhenBranchMatchedException()
        }
    }

/**
 * Same as primaryStateNow, but an ErrorState yields its secondary part.
 */
val StateHolder.secondaryStateNow: ResolvedState
    get() {
        val state = this.stateNow()
        return when (state) {
            is ErrorState -> state.secondary
            is ResolvedState -> state
            else -> throw NoWhenBranchMatchedException()
        }
    }

fun BannerSize.adSizeToName(): String {
    // Any size outside the five listed is named "Banner", matching parseAdSize's fallback.
    return when (this) {
        BannerSize.BANNER -> "Banner"
        BannerSize.FULL_BANNER -> "FullBanner"
        BannerSize.LARGE_BANNER -> "LargeBanner"
        BannerSize.LEADERBOARD -> "Leaderboard"
        BannerSize.MEDIUM_RECTANGLE -> "MediumRectangle"
        else -> "Banner"
    }
}

/**
 * Creates the binding with BindingMode.DEFAULT, passing factory on as given.
 */
fun <T> Fragment.observeFragment(factory: () -> T): FragmentBinding<T> {
    return FragmentBinding(this, BindingMode.DEFAULT, factory)
}
