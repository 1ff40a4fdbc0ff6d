/*
 * Measure policy whose type byte selects the layout rule: type 0 stacks its children and sizes
 * itself to the largest child within the constraints, and any other type throws when measured.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyHolder extends IntrinsicsPolicy {
    /**
     * Shared type-0 instance; its message goes only to the superclass.
     */
    public static final MeasurePolicyHolder UNDEFINED = new MeasurePolicyHolder("Undefined intrinsics block and it is required", (byte) 0);
    public final byte policyType;

    public MeasurePolicyHolder(String message, byte policyType) {
        super(message);
        this.policyType = policyType;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        switch (this.policyType) {
            case 0:
                int size = measurables.size();
                EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
                // With no children the layout takes the minimum width and height the constraints
                // allow.
                if (size == 0) {
                    return scope.layout(ConstraintsOps.minWidth(constraints), ConstraintsOps.minHeight(constraints), emptyMap, new EmptyPlacementAction((byte) 8));
                }
                if (size != 1) {
                    ArrayList placeables = new ArrayList(measurables.size());
                    int maxWidth = 0;
                    int maxHeight = 0;
                    for (int index = 0; index < size; index++) {
                        // Every child gets the same incoming constraints, not ones reduced by
                        // earlier children.
                        PlacedItem item = ((MeasurableNode) measurables.get(index)).measure(constraints);
                        maxWidth = Math.max(item.width, maxWidth);
                        maxHeight = Math.max(item.height, maxHeight);
                        placeables.add(item);
                    }
                    // E.g. children of 100x40 and 60x80 give a 100x80 request, which
                    // constrainWidth and constrainHeight then fit to the constraints.
                    return scope.layout(ConstraintsUtils.constrainWidth(maxWidth, constraints), ConstraintsUtils.constrainHeight(maxHeight, constraints), emptyMap, new PlaceAllAction(placeables, (byte) 1));
                }
                // A single child skips the list and is placed on its own.
                PlacedItem single = ((MeasurableNode) measurables.get(0)).measure(constraints);
                return scope.layout(ConstraintsUtils.constrainWidth(single.width, constraints), ConstraintsUtils.constrainHeight(single.height, constraints), emptyMap, new PlaceSingleAction(single, (byte) 8));
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
