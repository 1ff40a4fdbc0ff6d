/*
 * Captures the arguments of one of two drawing calls and replays them when invoke(scope, changed)
 * runs: mode 0 forwards to CardContent.draw and mode 1 to ButtonContent.draw. The Object fields
 * predicate, onChange and result are shared slots whose real types depend on mode, so each
 * constructor and its matching switch branch must store and cast them in the same order. Both
 * branches return VoidResult.INSTANCE.
 */
package unnamed;

public final class ArgCaptureLambda extends ArityLambda implements ContentBuilder {
    public final UnaryFunction block;
    public final ShapeSpec shape;
    public final int changedFlags;
    public final StyleSpec style;
    public final byte mode;
    public final LayoutModifier modifier;
    /**
     * Holds first in mode 0 and colors in mode 1; predicate and result are reused the same way, so
     * their names do not describe what they hold.
     */
    public final Object onChange;
    public final Object predicate;
    public final Object result;

    public ArgCaptureLambda(LayoutModifier modifier,
                     ShapeSpec shape,
                     UnaryFunction block,
                     ImageSource image,
                     UnaryFunction first,
                     UnaryFunction second,
                     StyleSpec style,
                     int changedFlags) {
        // Arity 2 matches the scope and changed arguments that invoke receives.
        super(2);
        this.mode = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.block = block;
        this.predicate = image;
        this.onChange = first;
        this.result = second;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    public ArgCaptureLambda(LayoutModifier modifier,
                     UnaryFunction block,
                     ShapeSpec shape,
                     ColorSpec colors,
                     ElevationSpec elevation,
                     ContentBuilder content,
                     StyleSpec style,
                     int changedFlags) {
        super(2);
        this.mode = 1;
        this.modifier = modifier;
        this.block = block;
        this.shape = shape;
        this.onChange = colors;
        this.result = elevation;
        this.predicate = content;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.mode) {
            case 0:
                {
                    ComposeScope composer = (ComposeScope) scope;
                    ((Number) changed).intValue();
                    ImageSource image = (ImageSource) this.predicate;
                    UnaryFunction first = (UnaryFunction) this.onChange;
                    UnaryFunction second = (UnaryFunction) this.result;
                    // Bit 0 is forced on in the captured flags before ChangeFlags.update, and the
                    // updated value is passed as the last argument of draw.
                    int flags = ChangeFlags.update(this.changedFlags | 1);
                    CardContent.draw(modifier, shape, block, image, first, second, style, composer, flags);
                    return unit;
                }
            // Taken for mode 1, the only other value the constructors set.
            default:
                {
                    ComposeScope composer = (ComposeScope) scope;
                    ((Number) changed).intValue();
                    ColorSpec colors = (ColorSpec) this.onChange;
                    ElevationSpec elevation = (ElevationSpec) this.result;
                    ContentBuilder content = (ContentBuilder) this.predicate;
                    int flags = ChangeFlags.update(this.changedFlags | 1);
                    ButtonContent.draw(modifier, block, shape, colors, elevation, content, style, composer, flags);
                    return unit;
                }
        }
    }
}
