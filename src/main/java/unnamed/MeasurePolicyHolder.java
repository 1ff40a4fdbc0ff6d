package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeasurePolicyHolder extends IntrinsicsPolicy {
    public static final MeasurePolicyHolder UNDEFINED = new MeasurePolicyHolder("Undefined intrinsics block and it is required", (byte) 0);
    public final byte policyType;

    public MeasurePolicyHolder(String str, byte b) {
        super(str);
        this.policyType = b;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long j) {
        switch (this.policyType) {
            case 0:
                int size = list.size();
                EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
                if (size == 0) {
                    return scope.layout(ConstraintsOps.minWidth(j), ConstraintsOps.minHeight(j), emptyMap, new EmptyPlacementAction((byte) 8));
                }
                if (size != 1) {
                    ArrayList arrayList = new ArrayList(list.size());
                    int size2 = list.size();
                    int i = 0;
                    int i2 = 0;
                    for (int i3 = 0; i3 < size2; i3++) {
                        PlacedItem item = ((MeasurableNode) list.get(i3)).measure(j);
                        i = Math.max(item.width, i);
                        i2 = Math.max(item.height, i2);
                        arrayList.add(item);
                    }
                    return scope.layout(ConstraintsUtils.constrainWidth(i, j), ConstraintsUtils.constrainHeight(i2, j), emptyMap, new PlaceAllAction(arrayList, (byte) 1));
                }
                PlacedItem single = ((MeasurableNode) list.get(0)).measure(j);
                return scope.layout(ConstraintsUtils.constrainWidth(single.width, j), ConstraintsUtils.constrainHeight(single.height, j), emptyMap, new PlaceSingleAction(single, (byte) 8));
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
