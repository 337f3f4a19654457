// Stand-in: androidx fragment types.
package androidx.fragment.app

open class Fragment {
    open fun getEnterTransitionCallback(): Any? = null
}

class C0_2(val c: Fragment) {
    val completed = mutableListOf<e_2>()

    fun c(effect: e_2) = completed.add(effect)
}

class AnimationInfo(val a: C0_2)

class e_2(val c: AnimationInfo)

class n_2(val o: Boolean)
