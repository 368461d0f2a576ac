/*
 * Collects static helpers for automatic wallpaper changing and a set of general utilities. Off
 * devices with the live wallpaper feature, scheduleWallpaperChange arms a one-shot broadcast alarm
 * to AutoWallpaperChanger_Receiver, and cancelAlarm removes it. isAutoChangerActive checks for
 * that same alarm through a PendingIntent lookup, and all three methods build the PendingIntent
 * from the same intent and request code 12345 so that they refer to one alarm. On devices with the
 * feature, the state of the live wallpaper service is used instead of the alarm. The other helpers
 * validate and build header name/value pairs, bound number parsing, encode sorted byte segments
 * into a trie of int entries, suspend a coroutine for a delay and pass undeliverable exceptions to
 * the thread's handler.
 */
package app.analytics

import aa.z_2
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import c8.j_2
import com.google.android.gms.internal.ads.y2_2
import com.ralvaza.wallpaper.R
import com.ralvaza.wallpaper.awcservice.AutoWallpaperChangerService
import com.ralvaza.wallpaper.awcservice.receiver.AutoWallpaperChanger_Receiver
import com.ralvaza.wallpaper.utils.AppConstants
import dd.t_2
import app.measurement.upload.x1_2
import hd.e_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Random
import mc.d_2
import ne.c_2
import p0.o0_2
import yd.g0_2
import yd.j0_2
import yd.k_2
import yd.r_2
import ye.f_2
import ye.i_2

/**
 * Subclasses implement the two callbacks, and the class itself keeps no state. Every helper lives
 * in the companion object.
 */
abstract class WallpaperHelper {

    abstract fun onError(error: Throwable)

    abstract fun onValue(value: z_2)

    companion object {

        /**
         * Scramble step of MurmurHash3.
         */
        @JvmStatic
        fun scramble(h:Int): Int {
            // The multiplications are done in Long and cut back to the low 32 bits with toInt,
            // which gives the same bits as wrapping Int multiplication. The rotate moves high bits
            // of the first product into the low end before the second multiply.
            return ((h * 0xcc9e2d51L).toInt().rotateLeft(15) * 0x1b873593L).toInt()
        }

        @JvmStatic
        fun hashOf(value:Any?): Int {
            // In Kotlin, hashCode on a null value returns 0, and scramble(0) is 0 because 0 times
            // any constant, rotated, stays 0. So null and any value whose hash is 0 both map to 0.
            return scramble(value.hashCode())
        }

        @JvmStatic
        fun newEmptyBuffer(): r_2 {
            val created = r_2(true)
            created.R(null)
            return created
        }

        /**
         * Writes the trie node for `segments[fromIndex until toIndex]` at byte position [segmentAt] into [node].
         * Child nodes are built in a separate buffer that is appended to [node] at the end.
         */
        @JvmStatic
        fun writeTrie(
            byteCount:Long,
            node:f_2,
            segmentAt:Int,
            segments:ArrayList<i_2>,
            fromIndex:Int,
            toIndex:Int,
            valueIndex:ArrayList<Number>
        ) {
            // An empty range throws IllegalArgumentException. The loop below then requires that no
            // segment in the range has c() smaller than segmentAt.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(segments[i].c() >= segmentAt)
            }

            var i = fromIndex
            var prefixValue = -1
            // When the first segment's c() equals segmentAt, its value is taken as prefixValue and
            // it is left out of the byte scan by moving i forward; otherwise -1 is written as the
            // prefix value.
            if (segmentAt == segments[i].c()) {
                // The first segment ends exactly here, so its value becomes this node's prefix value.
                prefixValue = valueIndex[i].toInt()
                i++
            }

            // This relies on the range being sorted, so that equal bytes at segmentAt sit next to
            // each other. Equal first and last bytes then mean every segment in between shares
            // that byte, which leads to a chain node; otherwise a select node is written.
            if (segments[i].f(segmentAt) != segments[toIndex - 1].f(segmentAt)) {
                // Select node: number of distinct bytes, prefix value, the distinct bytes,
                // then one entry per distinct byte.
                var selectCount = 1
                // Counts the byte changes between neighbours. For example, bytes a, a, b, c at
                // segmentAt give selectCount 3.
                for (j in i + 1 until toIndex) {
                    if (segments[j - 1].f(segmentAt) != segments[j].f(segmentAt)) {
                        selectCount++
                    }
                }
                // This is the position where the first child will start once childNodes is
                // appended. It adds node.b / 4 and byteCount to two header entries and to
                // selectCount * 2, which covers the byte list and one entry per byte. Example: an
                // empty node, byteCount 0 and 3 distinct bytes give 0 + 0 + 2 + 6 = 8.
                val childByteCount = selectCount * 2 + (node.b / 4 + byteCount + 2)
                node.l0(selectCount)
                node.l0(prefixValue)

                // Write the distinct bytes
                for (j in i until toIndex) {
                    val b = segments[j].f(segmentAt)
                    if (j == i || b != segments[j - 1].f(segmentAt)) {
                        // Masking with 0xFF writes the byte as an unsigned 0..255, so byte -1 is
                        // written as 255.
                        node.l0(b.toInt() and 0xFF)
                    }
                }

                // Children are built in their own buffer because every entry of this node must be
                // written before any child. The child positions written into node grow as
                // childNodes.b grows.
                val childNodes = f_2()
                var selectIndex = i
                while (selectIndex < toIndex) {
                    val b = segments[selectIndex].f(segmentAt)
                    // Find the end of the run of segments sharing this byte
                    var rangeEnd = toIndex
                    // Scans forward to the first segment whose byte differs, which ends the run.
                    // If no such segment is found, the run reaches toIndex.
                    for (j in selectIndex + 1 until toIndex) {
                        if (b != segments[j].f(segmentAt)) {
                            rangeEnd = j
                            break
                        }
                    }
                    // This is a leaf shortcut: the run holds a single segment whose c() is
                    // segmentAt + 1, so no child node is needed and its value is stored in place
                    // of a child position.
                    if (selectIndex + 1 == rangeEnd && segmentAt + 1 == segments[selectIndex].c()) {
                        // A single segment that ends after this byte: write its value directly
                        node.l0(valueIndex[selectIndex].toInt())
                    } else {
                        // Write the negated position of the child node, then build the child
                        node.l0((childNodes.b / 4 + childByteCount).toInt() * -1)
                        // Recursion passes childByteCount as the new base, so positions inside
                        // nested children stay counted from the same origin as this node's
                        // positions.
                        writeTrie(childByteCount, childNodes, segmentAt + 1, segments, selectIndex, rangeEnd, valueIndex)
                    }
                    // Moves to the first segment of the next run. Each run therefore gets exactly
                    // one entry, in the same order as the distinct bytes written above.
                    selectIndex = rangeEnd
                }
                // Appending only after every entry has been written places the children at the
                // position childByteCount predicted.
                node.h0(childNodes)   // Append the child nodes
            } else {
                // Chain node: negated number of common bytes, prefix value, the common bytes,
                // then the value or the position of the single child node.
                var selectCount = 0
                val lastSegment = segments[toIndex - 1]
                // The common-byte scan stops at the smaller c() of the first and last segments, so
                // f is never asked for a position at or beyond either limit.
                val matchesLimit = minOf(segments[i].c(), lastSegment.c())
                // Counts the bytes that the first and last segments share from segmentAt onward.
                // Example: "abcx" and "abcy" at 0 give 3.
                while (segmentAt + selectCount < matchesLimit && segments[i].f(segmentAt + selectCount) == lastSegment.f(segmentAt + selectCount)) {
                    selectCount++
                }
                // The child starts after the entries already in node, byteCount, two header
                // entries, selectCount chain bytes and one entry for the value or child position.
                val childByteCount = node.b / 4 + byteCount + 2 + selectCount + 1L
                // A chain node writes zero or a negative count, while a select node always writes
                // a count of at least 2. The sign of the first entry tells the two node kinds
                // apart.
                node.l0(-selectCount)
                node.l0(prefixValue)

                // Write the chain of bytes
                val limit = segmentAt + selectCount
                for (j in segmentAt until limit) {
                    node.l0(segments[i].f(j).toInt() and 0xFF)
                }

                // When one segment is left, check throws IllegalStateException if that segment's
                // c() goes past the chain end; otherwise its value closes the node.
                if (i + 1 == toIndex) {
                    // Only one segment is left and it must end here
                    check(limit == segments[i].c())
                    node.l0(valueIndex[i].toInt())
                } else {
                    // single child node
                    val childNodes = f_2()
                    // write the index to the child node:
                    node.l0((childNodes.b / 4 + childByteCount).toInt() * -1)
                    // generate the child tree(s)
                    writeTrie(childByteCount, childNodes, limit, segments, i, toIndex, valueIndex)
                    // append the child to the end of this node (after the pointer indexes)
                    node.h0(childNodes)
                }
            }
        }

        // Calls callable and turns a null result into a NullPointerException. Any Throwable,
        // including that exception and a failed cast to d_2, is passed to vc.b_2.a, and the result
        // of that call is thrown.
        @JvmStatic
        fun callNonNull(callable: rc.a_2): d_2 {
            try {
                return (callable.call()
                    ?: throw NullPointerException("Scheduler Callable result can't be null")) as d_2
            } catch (t: Throwable) {
                throw vc.b_2.a(t)
            }
        }

        /**
         * Creates a proxy of [type] that forwards method calls to [handler], or null without a handler.
         */
        @JvmStatic
        fun <T> createProxy(type: Class<T>, handler: InvocationHandler?): T? {
            if (handler == null) {
                return null
            }
            // type must be an interface, because Proxy.newProxyInstance accepts only interfaces
            // and throws IllegalArgumentException otherwise. The proxy is defined in
            // WallpaperHelper's class loader.
            return type.cast(Proxy.newProxyInstance(
                WallpaperHelper::class.java.classLoader,
                arrayOf(type),
                handler))
        }

        /** Throws if [name] is empty or holds a char outside '!'..'~'. */
        @JvmStatic
        fun checkHeaderName(name: String) {
            require(name.isNotEmpty()) { "name is empty" }
            for (i in name.indices) {
                val c = name[i]
                // Space, control characters and all non-ASCII characters are rejected. For
                // example, "Content-Type" passes, while "Content Type" fails at index 7.
                require(c in '!'..'~') {
                    c_2.h("Unexpected char %#04x at %d in header name: %s", c.toInt(), i, name)
                }
            }
        }

        @JvmStatic
        fun checkNumberLength(input: String) {
            // The substring of the first 30 characters cannot go out of bounds here, because this
            // branch runs only when the string is longer than 10,000 characters. Keeping only that
            // prefix keeps the error message short.
            if (input.length > 10_000) {
                throw NumberFormatException("Number string too large: " + input.substring(0, 30) + "...")
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in value.indices) {
                val c = value[i]
                // Unlike names, values may contain spaces and tabs and may be empty, since the
                // loop then never runs. A value such as "a\r\nb" fails at index 1.
                require(c == '\t' || c in ' '..'~') {
                    c_2.h("Unexpected char %#04x at %d in %s value: %s", c.toInt(), i, name, value)
                }
            }
        }

        @JvmStatic
        fun newTypeAdapter(typeCode: Int): u7.a_2 {
            // Code 1 gives c8.d_2, and code 0 or any other code gives j_2. For example, -1 falls
            // through to j_2.
            return when (typeCode) {
                0 -> j_2()
                1 -> c8.d_2()
                else -> j_2()
            }
        }

        @JvmStatic
        fun troubleshootingUrl(slug:String): String {
            // The slug is placed after '#' without any encoding, so it must already be valid as a
            // URL fragment.
            return "https://github.com/google/gson/blob/main/Troubleshooting.md#$slug"
        }

        @JvmStatic
        fun delay(timeMillis: Long, continuation: e_2): Any? {
            val done = t_2.a
            // A zero or negative delay returns t_2.a at once, without suspending.
            if (timeMillis <= 0L) return done // don't delay
            val cont = k_2(1, u7.a_2.G(continuation))
            cont.v()
            // For Long.MAX_VALUE, nothing is scheduled with the dispatcher.
            if (timeMillis < Long.MAX_VALUE) {
                cont.e.getDispatcher().w(timeMillis, cont)
            }
            val result = cont.u()
            // If u() reports COROUTINE_SUSPENDED, that marker is returned so the caller suspends.
            // Any other result completes the call with t_2.a.
            if (result === id.a_2.COROUTINE_SUSPENDED) {
                return result
            }
            return done
        }

        /**
         * Null-safe equality comparison using the [equals] method.
         */
        @JvmStatic
        fun equalsNullable(arg1:Any?, arg2:Any?): Boolean {
            // The identity check makes two nulls equal. A null first argument with a non-null
            // second gives false; otherwise arg1.equals(arg2) decides, so whether the result is
            // symmetric depends on that equals.
            return arg1 === arg2 || (arg1 != null && arg1!!.equals(arg2))
        }

        @JvmStatic
        fun hd.j_2.getDispatcher(): j0_2 {
            // If the context has no entry for hd.f_2.a, or that entry is not a j0_2, the method
            // falls back to g0_2.a.
            return get(hd.f_2.a) as? j0_2 ?: g0_2.a
        }

        /**
         * Returns the SharedPreferences file used by FirebaseMessaging.
         *
         * @param context any [Context].
         */
        @JvmStatic
        fun getMessagingPrefs(context: Context): SharedPreferences {
            // When applicationContext is null, the passed context itself opens the preferences.
            val applicationContext = context.applicationContext ?: context
            return applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun isAutoChangerActive(context:Context,byUser:Boolean): Boolean {
            // If byUser is false and the preference gc.a_2.c is true, the method returns false
            // without checking anything else. byUser = true always skips that preference.
            return if (byUser || !context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE).getBoolean(
                    gc.a_2.c, false)) {
                if (hasLiveWallpaperFeature(context)) {
                    // On API 33 and above, only the service's isRunning flag is used. Below that,
                    // the method checks whether the current wallpaper belongs to this package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        AutoWallpaperChangerService.isRunning
                    } else {
                        val wallpaperInfo = WallpaperManager.getInstance(context).wallpaperInfo
                        wallpaperInfo != null && wallpaperInfo.packageName
                            .equals(context.packageName)
                    }
                } else {
                    // FLAG_NO_CREATE returns null instead of creating a PendingIntent. A non-null
                    // result means a PendingIntent with the same intent and code 12345 is still
                    // live, meaning one that scheduleWallpaperChange created and cancelAlarm has
                    // not cancelled.
                    PendingIntent.getBroadcast(
                        context,
                        12345,
                        Intent(context.applicationContext, AutoWallpaperChanger_Receiver::class.java),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_NO_CREATE
                    ) != null
                }
            } else {
                false
            }
        }

        @JvmStatic
        fun isLiveWallpaperActive(context: Context):Boolean {
            if (hasLiveWallpaperFeature(context)) {
                // WallpaperManager returns null wallpaperInfo when the current wallpaper is not a
                // live wallpaper, which gives false here.
                val wallpaperInfo = WallpaperManager.getInstance(context).wallpaperInfo
                return (wallpaperInfo != null && wallpaperInfo.packageName
                    .equals(context.packageName))
            }
            return false
        }

        @JvmStatic
        fun hasLiveWallpaperFeature(context: Context):Boolean {
            return context.packageManager.hasSystemFeature(
                PackageManager.FEATURE_LIVE_WALLPAPER
            )
        }

        @JvmStatic
        fun headersOf(vararg namesAndValues:String): me.t_2 {
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
            // The array is cloned so that trimming does not change the caller's array.
            // requireNotNull still catches a null entry passed in from Java.
            val namesAndValues1 = (namesAndValues.clone() as Array<String>).apply{
                for (i in 0 until this.size) {
                    requireNotNull(this[i]) { "Headers cannot be null" }
                    this[i] = this[i].trim()
                }
            }

            // Even indexes are names and odd indexes are values, checked after trimming. For
            // example, " Accept ", " text/html " become "Accept", "text/html".
            for (i in namesAndValues1.indices step 2) {
                val name = namesAndValues1[i]
                val value = namesAndValues1[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }
            return me.t_2(namesAndValues1)
        }

        @JvmStatic
        fun scheduleWallpaperChange(context: Context, dayIncrement: Int) {
            // With the live wallpaper feature, no alarm is used. cancelAlarm(context, true) also
            // writes false to autoChangeEnabledKey.
            if (!hasLiveWallpaperFeature(context)) {
                val settings = context.getSharedPreferences(context.getString(R.string.prefs), Context.MODE_PRIVATE)
                // Mode 3 schedules even when auto change is turned off. Any other mode needs
                // autoChangeEnabledKey, and if it is off, the alarm is cancelled but the
                // preference is left unchanged.
                if (dayIncrement == 3 || settings.getBoolean(
                        AppConstants.autoChangeEnabledKey,
                        AppConstants.falseFlagCopy
                    )
                ) {
                    //AlarmManager broadcast Receiver
                    val flags: Int =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    val intent = Intent(
                        context.applicationContext,
                        AutoWallpaperChanger_Receiver::class.java
                    )
                    val pending: PendingIntent = PendingIntent.getBroadcast(context, 12345, intent, flags)
                    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                    if (alarmManager != null) {
                        // The old alarm and its PendingIntent are cancelled first, so the
                        // getBroadcast call below creates a fresh PendingIntent and only one alarm
                        // stays armed for code 12345.
                        alarmManager.cancel(pending)
                        pending.cancel()
                    }
                    val alarmIntent = PendingIntent.getBroadcast(context, 12345, intent, flags)
                    // Work out the time of the next change
                    val calendar = Calendar.getInstance()
                    // Mode 1 fires 1 or 2 minutes ahead, because nextInt(2) returns 0 or 1 and 1
                    // is added. Calendar is lenient, so minute 58 + 2 = 60 rolls over into the
                    // next hour.
                    if (dayIncrement == 1) {
                        val minuteOfHour = calendar[Calendar.MINUTE]
                        val numGen = Random().nextInt(2)
                        calendar[Calendar.MINUTE] = minuteOfHour + numGen + 1
                    } else if (dayIncrement == 2) {
                        // Mode 2 fires 1 to 4 minutes ahead, because nextInt(4) returns 0..3 and 1
                        // is added.
                        val minuteOfHour = calendar[Calendar.MINUTE]
                        val numGen = Random().nextInt(4)
                        calendar[Calendar.MINUTE] = minuteOfHour + numGen + 1
                    } else if (dayIncrement == 3) {
                        val editor = settings.edit()
                        val now = LocalDateTime.now(ZoneId.systemDefault())
                        // Stores a time five minutes in the past as ISO LocalDateTime text. It is
                        // saved before the started and enabled flags are written.
                        editor.putString(AppConstants.nextChangeTimeKey,
                            now.minusMinutes(5).toString())
                        editor.apply()
                        x1_2.Z(editor)
                        editor.putBoolean(AppConstants.changerStartedKey, true)
                        editor.apply()
                        editor.putBoolean(AppConstants.autoChangeEnabledKey, true).apply()
                        // One minute before now is already past, and AlarmManager delivers an
                        // alarm whose trigger time has passed right away.
                        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] - 1
                    } else {
                        // The stored time is read from nextChangeTimeKey when changeModeKey equals
                        // ec.a_2.a, and from secondChangeTimeKey otherwise.
                        val nextChangeDate = if (settings.getString(
                                AppConstants.changeModeKey,
                                AppConstants.externalDefaultText) == ec.a_2.a) {
                            settings.getString(AppConstants.nextChangeTimeKey, AppConstants.encodedTextCopy)
                        } else {
                            settings.getString(AppConstants.secondChangeTimeKey, AppConstants.encodedTextCopy3)
                        }
                        // Duration.toMinutes truncates, so the +1 rounds up. Example: 9 min 59 s
                        // ahead gives 9 + 1 = 10. A past time gives a negative count, which makes
                        // the alarm fire at once. Text that LocalDateTime.parse cannot read throws
                        // DateTimeParseException.
                        val diffInDays = (Duration.between(
                            LocalDateTime.now(ZoneId.systemDefault()),
                            LocalDateTime.parse(nextChangeDate)).toMinutes() + 1L).toInt()
                        calendar[Calendar.MINUTE] = calendar[Calendar.MINUTE] + diffInDays
                    }
                    // RTC_WAKEUP counts wall-clock time and wakes the device. On API 19 and above,
                    // set() is inexact, so the system may deliver the alarm later than
                    // calendar.timeInMillis.
                    if (alarmManager != null) {
                        if (dayIncrement == 3 || dayIncrement == 5) {
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                alarmIntent
                            )
                        } else {
                            alarmManager.set(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                alarmIntent
                            )
                        }
                    }
                } else {
                    // Auto change is off and mode is not 3, so any armed alarm is removed while
                    // autoChangeEnabledKey stays as it is.
                    cancelAlarm(context,false)
                }
            } else {
                cancelAlarm(context,true)
            }
        }

        @JvmStatic
        fun cancelAlarm(context: Context,clearPref:Boolean) {
            val flags: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            //AlarmManager broadcast Receiver
            val intent = Intent(
                context.applicationContext,
                AutoWallpaperChanger_Receiver::class.java
            )
            // FLAG_UPDATE_CURRENT creates the PendingIntent if none exists, so the cancel calls
            // below work whether or not an alarm was armed.
            val pending: PendingIntent = PendingIntent.getBroadcast(context, 12345, intent, flags)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarmManager?.cancel(pending)
            // Cancelling the PendingIntent itself, not just the alarm, makes the FLAG_NO_CREATE
            // lookup in isAutoChangerActive return null afterward.
            pending.cancel()
            if (clearPref) {
                val editor = context.getSharedPreferences(
                    context.getString(R.string.prefs),
                    Context.MODE_PRIVATE
                ).edit()
                editor.putBoolean(
                    AppConstants.autoChangeEnabledKey,
                    false
                ).apply()
            }
        }

        @JvmStatic
        fun openLiveWallpaperPicker(context: Activity,startForResult: Boolean) {
            // Without the live wallpaper feature, nothing is opened.
            if (hasLiveWallpaperFeature(context)) {
                val intent = Intent()
                try {
                    /*
                     * Primary Method to open Live Wallpaper Service directly
                     */
                    intent.action = WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    val service1 = context.packageName
                    // canonicalName is null only for local or anonymous classes. In that case, the
                    // generic live wallpaper chooser is opened instead of a specific component.
                    val service2 = AutoWallpaperChangerService::class.java.canonicalName
                    if (service2 == null) {
                        /*
                         * Without the service name, open the live wallpaper chooser
                         */
                        intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                    } else {
                        // packageName is normally non-null, so the component is built from it. The
                        // ?: branch runs only when packageName is null, because putExtra never
                        // returns null, and it then builds the component from the context instead.
                        service1?.let {
                                ComponentName(it, service2)
                            }?.let {
                                intent.putExtra(
                                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    it
                                )
                            }
                            ?: intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                ComponentName(context, service2)
                            )
                    }
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    )
                    if (startForResult) {
                        // The result comes back to this activity's onActivityResult with request
                        // code 4006.
                        context.startActivityForResult(intent, 4006)
                    } else {
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Any failure to start the direct picker, for example
                    // ActivityNotFoundException, falls back to the chooser. A failure of the
                    // chooser too is swallowed, so the method never throws from here.
                    try {
                        /*
                         * On failure, open the live wallpaper chooser
                         */
                        val intent = Intent()
                        intent.action = WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        )
                        if (startForResult) {
                            context.startActivityForResult(intent, 4006)
                        } else {
                            context.startActivity(intent)
                        }
                    } catch (e1: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun deliverUncaught(ex: Throwable) {
            // These exception types are passed on unchanged. Any other Throwable is wrapped in
            // y2_2, with the original as its cause and in its message.
            val handled = ex is oc.c_2 || ex is IllegalStateException ||
                    ex is NullPointerException || ex is IllegalArgumentException ||
                    ex is oc.b_2
            val cause = if (handled) ex else y2_2(
                "The exception could not be delivered to the consumer because it has already canceled/disposed "
                + "the flow or the exception has nowhere to go to begin with. "
                + "Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling"
                + " | " + ex
            , ex)
            cause.printStackTrace()
            val currentThread = Thread.currentThread()
            // When no handler was set on the thread, getUncaughtExceptionHandler returns the
            // thread's ThreadGroup, which then handles the exception.
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, cause)
        }

        @JvmStatic
        fun parseBigDecimal(input: String): BigDecimal {
            // The length is checked before BigDecimal parses the text, so very long inputs fail
            // early. Malformed text still throws NumberFormatException from the BigDecimal
            // constructor.
            checkNumberLength(input)
            val decimal = BigDecimal(input)
            // Example: "1E-10000" has scale 10000 and is rejected, while "1E9999" has scale -9999
            // and is accepted.
            if (Math.abs(decimal.scale().toLong()) >= 10_000) {
                throw NumberFormatException("Number has unsupported scale: $input")
            }
            return decimal
        }

        /*
         * Rounds to the nearest int; NaN is rejected.
         */
        @JvmStatic
        fun roundToInt(value: Float): Int = if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        } else {
            // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2. Infinities clamp to
            // Int.MAX_VALUE or Int.MIN_VALUE.
            Math.round(value)
        }

        /*
         * Sums the elevation of all parent views and stores it on the renderer's state.
         */
        @JvmStatic
        fun accumulateParentOffset(view: View, renderer: c8.h_2) {
            val options =  renderer.a.b
            // The sum is computed only when options exists and its flag a is set.
            if (options != null && options.a) {
                var offset = 0f
                var ancestor = view.parent
                // The walk stops at the first parent that is not a View, such as the root of the
                // window's view hierarchy.
                while (ancestor is View) {
                    offset += o0_2.i(ancestor as View)
                    ancestor = ancestor.parent
                }
                // renderer.n() runs only when the stored offset changes, so repeated calls with
                // the same view hierarchy do nothing.
                if (renderer.a.m != offset) {
                    renderer.a.m = offset
                    renderer.n()
                }
            }
        }

        // Names other files call: schedule = scheduleWallpaperChange, isEnabled =
        // isAutoChangerActive, isScheduled = hasLiveWallpaperFeature, launch = openLiveWallpaperPicker.
        @JvmStatic
        fun schedule(context: Context, mode: Int) = scheduleWallpaperChange(context, mode)

        @JvmStatic
        fun isEnabled(context: Context, byUser: Boolean) = isAutoChangerActive(context, byUser)

        // This alias returns only the device feature check. It does not look at any alarm or
        // service state.
        @JvmStatic
        fun isScheduled(context: Context) = hasLiveWallpaperFeature(context)

        @JvmStatic
        fun launch(context: Activity, startForResult: Boolean) = openLiveWallpaperPicker(context, startForResult)
    }
}
