// Stand-in: androidx fragment types.
package androidx.fragment.app

open class Fragment {
    open fun getEnterTransitionCallback(): Any? = null
}

class Operation(val fragment: Fragment) {
    val completed = mutableListOf<AnimationEffect>()

    fun completeEffect(effect: AnimationEffect) = completed.add(effect)
}

class AnimationInfo(val operation: Operation)

class AnimationEffect(val animationInfo: AnimationInfo)

class TransitionEffect(val isPop: Boolean)
