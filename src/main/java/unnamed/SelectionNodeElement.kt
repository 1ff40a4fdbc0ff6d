/*
 * Describes a selection node by five values: it creates or updates a SelectionNode from them and
 * uses them for equality and hashing, so equal descriptions can be matched.
 */
package unnamed

private class SelectionNodeElement(
    val anchor: AnchorState,
    val mode: SelectionMode,
    val enabled: Boolean,
    val expanded: Boolean,
    val filter: NodeFilter?
) : NodeElement() {
    /**
     * updateNode passes the same arguments in the same order, including the three null slots, so
     * both calls must change together.
     */
    override fun createNode(): ElementNode {
        return SelectionNode(null, null, filter, mode, anchor, null, enabled, expanded)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionNodeElement) return false
        return anchor == other.anchor && 
               mode == other.mode && 
               enabled == other.enabled && 
               expanded == other.expanded && 
               filter == other.filter
    }

    /**
     * Mixes the same five fields that equals compares, so equal elements produce equal hashes.
     */
    override fun hashCode(): Int {
        val hash = HashCombiner.mixBoolean(
            HashCombiner.mixBoolean(
                (anchor.hashCode() * 31 + mode.hashCode()) * 961, 
                31, enabled
            ), 
            961, expanded
        ) + (filter?.hashCode() ?: 0)
        return hash * 31
    }

    override fun updateNode(node: ElementNode) {
        (node as SelectionNode).update(null, null, filter, mode, anchor, null, enabled, expanded)
    }
}
