/*
 * Keeps a fixed-capacity stack of pooled instances: release pushes at index size and acquire pops
 * from the top, so the most recently released instance is returned first. For example, with
 * capacity 2, releasing a and b returns true twice, releasing c then returns false, and acquire
 * returns b.
 */
package app.pool

import pools.InstancePool

open class ObjectPool : InstancePool {
    val items: Array<Any?>
    /**
     * Count of filled slots; items[0 until size] hold the instances and the remaining slots are
     * null.
     */
    var size = 0

    /**
     * Mode 0 skips the duplicate check on release; any other value performs it.
     */
    val mode: Int

    /**
     * In both branches, a maxSize of 0 or less throws IllegalArgumentException; capacity is fixed
     * after construction.
     */
    constructor(maxSize: Int, mode: Int) {
        this.mode = mode
        when (mode) {
            1 -> {
                require(maxSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxSize)
            }
            else -> {
                require(maxSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxSize)
            }
        }
    }

    override fun acquire(): Any? {
        return when (mode) {
            0 -> {
                if (size > 0) {
                    size--
                    val item = items[size]
                    // The vacated slot is nulled so the pool no longer references the handed-out
                    // instance.
                    items[size] = null
                    item
                } else null
            }
            else -> {
                if (size > 0) {
                    size--
                    val item = items[size]
                    items[size] = null
                    item
                } else null
            }
        }
    }

    override fun release(instance: Any?): Boolean {
        when (mode) {
            0 -> {
                // A full pool returns false and does not store the instance.
                return if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else false
            }
            else -> {
                // A linear identity scan over the filled slots runs before the capacity check, so
                // releasing an instance twice throws IllegalStateException even when the pool is
                // full.
                check((0 until size).none { items[it] === instance }) { "Already in the pool!" }
                return if (size < items.size) {
                    items[size] = instance
                    size++
                    true
                } else false
            }
        }
    }
}
