// Stand-in: a plugin call's result (the caller's).
package tasks

interface Result {
    fun success(value: Any?)
}
