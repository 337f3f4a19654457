// Stand-in: transport runtime's schedule callback.
package callback

interface ScheduleCallback
