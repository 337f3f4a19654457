// Stand-in: transport runtime's schedule callback.
package callback

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
