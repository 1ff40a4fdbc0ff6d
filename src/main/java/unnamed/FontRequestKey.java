/*
 * Cache key for a font request. Two keys are equal when their fonts compare equal through
 * Equality.areEqual.
 */
package unnamed;

public final class FontRequestKey {
   public final FontSpec font;

   public FontRequestKey(FontSpec font) {
      this.font = font;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      boolean result;
      if (!(other instanceof FontRequestKey)) {
         result = false;
      } else {
         FontRequestKey that = (FontRequestKey)other;
         result = Equality.areEqual(this.font, that.font);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The font is dereferenced here, so a null font throws on hashing even though equals accepts
      // it.
      return this.font.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Key(font=");
      builder.append(this.font);
      // The text always reports loaderKey as null, since this key holds no loader field.
      builder.append(", loaderKey=null)");
      return builder.toString();
   }
}
