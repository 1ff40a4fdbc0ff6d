/*
 * Holds a description string and a kind byte, and serves them through Describable. Every kind
 * renders through DescriptionRenderer with this option and the given context.
 */
package unnamed;

public abstract class DescribedOption implements Describable {
   public final byte kind;
   public final String description;

   public DescribedOption(String description, byte kind) {
      this.kind = kind;
      this.description = description;
   }

   @Override
   public final String render(RenderContext context) {
      byte kind = this.kind;
      // Both branches make the same call, so the kind does not change the rendered output.
      switch(kind) {
      case 0:
         return DescriptionRenderer.render(this, context);
      default:
         return DescriptionRenderer.render(this, context);
      }
   }

   @Override
   public final String getDescription() {
      byte kind = this.kind;
      return this.description;
   }
}
