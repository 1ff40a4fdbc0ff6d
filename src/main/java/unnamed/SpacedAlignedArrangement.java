/*
 * Places items along one axis with a fixed gap between them, then shifts the whole group by the
 * alignment's share of any free space. Arrange is the single layout path, and arrangeLtr forwards
 * to it with left-to-right direction. The spacing also serves as the reported size. Equality and
 * hashing both use the spacing and the alignment.
 */
package unnamed;

public final class SpacedAlignedArrangement implements RowArrangement, ColumnArrangement {
   public final float spacing;
   public final AlignmentMode alignment;
   public final float size;

   public SpacedAlignedArrangement(float spacing, AlignmentMode alignment) {
      this.spacing = spacing;
      this.alignment = alignment;
      this.size = spacing;
   }

   @Override
   public final float getSize() {
      return this.size;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other instanceof SpacedAlignedArrangement) {
            SpacedAlignedArrangement that = (SpacedAlignedArrangement)other;
            if (DpUtil.dpEquals(this.spacing, that.spacing) && this.alignment.equals(that.alignment)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public final void arrange(LayoutDensity density, int totalSize, int[] sizes, LayoutDir direction, int[] outPositions) {
      // With no items, nothing is written to outPositions.
      if (sizes.length != 0) {
         int spacingPx = density.roundToPx(this.spacing);
         boolean rtl;
         if (direction == LayoutDir.Rtl) {
            rtl = true;
         } else {
            rtl = false;
         }

         int remaining;
         // In right-to-left layout, items fill from totalSize downwards. Each start is clamped at
         // 0, and the gap shrinks to whatever room is left. For totalSize 100, sizes [20,30] and
         // spacing 10, the starts are 80 and 40, and remaining is 30 + 10 = 40.
         if (rtl) {
            // place items from the end towards the start
            int length = sizes.length;
            int position = totalSize;
            int gap = 0;
            int outIndex = 0;

            for(int index = 0; index < length; ++index) {
               outPositions[outIndex] = Math.max(0, position - sizes[index]);
               gap = Math.min(spacingPx, outPositions[outIndex]);
               position = outPositions[outIndex] - gap;
               ++outIndex;
            }

            // The final gap is added back because no item follows it. What is left is free space
            // before the first item.
            remaining = position + gap;
         } else {
            int position = 0;
            int gap = 0;
            int outIndex = 0;

            // Left to right, each item is clamped so that it ends by totalSize. For the same input
            // the starts are 0 and 30, position ends at 70, and remaining is 100 - (70 - 10) = 40.
            for(int itemSize : sizes) {
               outPositions[outIndex] = Math.min(position, totalSize - itemSize);
               gap = Math.min(spacingPx, totalSize - outPositions[outIndex] - itemSize);
               position = outPositions[outIndex] + itemSize + gap;
               ++outIndex;
            }

            remaining = totalSize - (position - gap);
         }

         if (remaining > 0) {
            // shift every item by the alignment's share of the free space
            byte kind = this.alignment.kind;
            float ltrFactor = -1.0F;
            LayoutDir ltr = LayoutDir.Ltr;
            int offset;
            // Kind 2 centres the items: offset is round(1 × 40/2) = 20, so LTR starts become 20
            // and 50. Other kinds use a factor of 0 for LTR and 2 for RTL, which gives offset 0
            // (start-aligned) or 80.
            switch(kind) {
            case 2:
               offset = Math.round((1.0F + (direction != ltr ? 0.0F * -1.0F : 0.0F)) * ((remaining + 0) / 2.0F));
               break;
            default:
               offset = Math.round((1.0F + (direction != ltr ? 1.0F : ltrFactor)) * (remaining / 2.0F));
            }

            // In RTL the items already sit at the end, so remaining is subtracted. Centred RTL
            // becomes 20 - 40 = -20 (starts 60 and 20), and the other kinds give 80 - 40 = 0,
            // keeping the items flush to the end.
            if (rtl) {
               offset -= remaining;
            }

            if (offset != 0) {
               int length = outPositions.length;

               for(int index = 0; index < length; ++index) {
                  outPositions[index] += offset;
               }
            }
         }

      }
   }

   @Override
   public final int hashCode() {
      return this.alignment.hashCode() + (Float.hashCode(this.spacing) * 31 + 1231) * 31;
   }

   @Override
   public final void arrangeLtr(int totalSize, LayoutDensity density, int[] sizes, int[] outPositions) {
      this.arrange(density, totalSize, sizes, LayoutDir.Ltr, outPositions);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Arrangement#spacedAligned(");
      builder.append(DpUtil.dpToString(this.spacing));
      builder.append(", ");
      builder.append(this.alignment);
      builder.append(')');
      return builder.toString();
   }
}
