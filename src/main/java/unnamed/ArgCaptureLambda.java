package unnamed;

public final class ArgCaptureLambda extends ArityLambda implements ContentBuilder {
    public final UnaryFunction block;
    public final ShapeSpec caller;
    public final int encoder$delegate;
    public final StyleSpec handler;
    public final byte input;
    public final LayoutModifier manager;
    public final Object onChange;
    public final Object predicate;
    public final Object result;

    public ArgCaptureLambda(LayoutModifier manager,
                     ShapeSpec caller,
                     UnaryFunction observer,
                     ImageSource predicate,
                     UnaryFunction result,
                     UnaryFunction source,
                     StyleSpec callback,
                     int gen) {
        super(2);
        this.input = 0;
        this.manager = manager;
        this.caller = caller;
        this.block = observer;
        this.predicate = predicate;
        this.onChange = result;
        this.result = source;
        this.handler = callback;
        this.encoder$delegate = gen;
    }

    public ArgCaptureLambda(LayoutModifier manager,
                     UnaryFunction block,
                     ShapeSpec caller,
                     ColorSpec onChange,
                     ElevationSpec result,
                     ContentBuilder source,
                     StyleSpec gen2,
                     int gen) {
        super(2);
        this.input = 1;
        this.manager = manager;
        this.block = block;
        this.caller = caller;
        this.onChange = onChange;
        this.result = result;
        this.predicate = source;
        this.handler = gen2;
        this.encoder$delegate = gen;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        byte input = this.input;
        VoidResult unit = VoidResult.INSTANCE;
        switch (input) {
            case 0:
                {
                    ComposeScope composer = (ComposeScope) scope;
                    ((Number) changed).intValue();
                    ImageSource image = (ImageSource) this.predicate;
                    UnaryFunction first = (UnaryFunction) this.onChange;
                    UnaryFunction second = (UnaryFunction) this.result;
                    int flags = ChangeFlags.update(this.encoder$delegate | 1);
                    CardContent.draw(manager, caller, block, image, first, second, handler, composer, flags);
                    return unit;
                }
            default:
                {
                    ComposeScope composer = (ComposeScope) scope;
                    ((Number) changed).intValue();
                    ColorSpec colors = (ColorSpec) this.onChange;
                    ElevationSpec elevation = (ElevationSpec) this.result;
                    ContentBuilder content = (ContentBuilder) this.predicate;
                    int flags = ChangeFlags.update(this.encoder$delegate | 1);
                    ButtonContent.draw(manager, block, caller, colors, elevation, content, handler, composer, flags);
                    return unit;
                }
        }
    }
}
