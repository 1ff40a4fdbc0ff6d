/*
 * Implements many small two-argument callbacks in one class: the variant byte fixed at
 * construction picks the branch of invoke that runs, and that branch casts both arguments to the
 * types it expects. Variants 0 to 6 copy the second argument onto the View behind a ViewNode.
 * Variants 7 and 8 fold labels or chunks into comma-separated text. Every other variant takes a
 * ComposeScope and an Integer change mask and draws text or an icon only when shouldRender allows
 * it. Variants 13, 15, 17 and 21 build their vector icon on first use and cache it in a static
 * field that later calls read back.
 */
package unnamed;

import android.view.View;

import com.sytetor.mobile.jwofocused.R;

import java.util.ArrayList;

/**
 * Each instance stands for exactly one callback, so the caller must pass arguments that match the
 * chosen variant; a mismatch fails with ClassCastException at the casts inside that branch.
 */
public final /* synthetic */ class ContentLambda implements ContentBuilder {
    /**
     * Selects the invoke branch: 0 to 28 have their own cases, and every other byte value,
     * negative ones included, falls into the default branch that shows the custom placeholder
     * text.
     */
    public final /* synthetic */ byte variant;

    public /* synthetic */ ContentLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Branches whose work is a side effect all hand back this same UnitResult.VALUE instance,
        // so callers never receive a fresh result object from them.
        UnitResult unit = UnitResult.VALUE;
        switch (this.variant) {
            case 0: {
                ViewNode node = (ViewNode) first;
                NodeModifier modifier = (NodeModifier) second;
                // Branches 0 to 6 share one shape: ViewNodes.viewOf resolves the View for the
                // node, and the matching setter on that View receives the second argument, so the
                // View setter does the real work.
                ViewNodes.viewOf(node).setModifier(modifier);
                return unit;
            }
            case 1: {
                ViewNode node = (ViewNode) first;
                ScreenDensity density = (ScreenDensity) second;
                ViewNodes.viewOf(node).setDensity(density);
                return unit;
            }
            case 2: {
                ViewNode node = (ViewNode) first;
                LifecycleHost lifecycleHost = (LifecycleHost) second;
                ViewNodes.viewOf(node).setLifecycleOwner(lifecycleHost);
                return unit;
            }
            case 3: {
                ViewNode node = (ViewNode) first;
                SavedStateHost savedStateHost = (SavedStateHost) second;
                ViewNodes.viewOf(node).setSavedStateRegistryOwner(savedStateHost);
                return unit;
            }
            case 4: {
                ViewNode node = (ViewNode) first;
                Bundle2 direction = (Bundle2) second;
                View view = ViewNodes.viewOf(node);
                // Starts at 1, which Android reads as LAYOUT_DIRECTION_RTL. Ordinal 1 keeps that
                // value, and ordinal 0 changes it to 0, which Android reads as
                // LAYOUT_DIRECTION_LTR.
                int layoutDirection = 1;
                switch (direction.ordinal()) {
                    case 0:
                        layoutDirection = 0;
                        break;
                    case 1:
                        break;
                    // An ordinal above 1 calls WhenErrors.noBranchMatched. If that call returns,
                    // the branch answers null and never touches the view's layout direction.
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
                view.setLayoutDirection(layoutDirection);
                return unit;
            }
            case 5: {
                ViewNode node = (ViewNode) first;
                Block block = (Block) second;
                ViewNodes.viewOf(node).setUpdateBlock(block);
                return unit;
            }
            case 6: {
                ViewNode node = (ViewNode) first;
                Block block = (Block) second;
                ViewNodes.viewOf(node).setReleaseBlock(block);
                return unit;
            }
            case 7: {
                String acc = (String) first;
                Label item = (Label) second;
                // Fold step for joining labels. An empty accumulator yields only the item's text;
                // otherwise ", " goes between the two. Folding A and then B from "" gives "A" and
                // then "A, B".
                return acc.length() == 0 ? item.toString() : acc + ", " + item;
            }
            case 8: {
                StringBuilder builder = (StringBuilder) first;
                Chunk chunk = (Chunk) second;
                // The separator is added only once the builder holds more than one character. A
                // builder that starts with one character c, fed chunks a and b, becomes "ca" and
                // then "ca, b"; an empty builder gets no separator before its second chunk either.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                // Returns the same builder it was given, so successive calls keep appending to one
                // buffer.
                return builder.append(chunk);
            }
            case 9: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                // The first argument is bit 0 of changed, and the second is true unless the two
                // low bits equal exactly 2. So changed 2 passes (0, false) and changed 3 passes
                // (1, true). When shouldRender answers false, skipRest runs instead of drawing.
                // Every branch from 9 onward uses this same guard.
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    String aboutText = ResourceHelpers.string(R.string.about, composer);
                    // Starts from the titleStyle held in the composer's TypeScaleLocals value and
                    // passes FontWeights.STRONG as the weight. Case 24 derives its style with the
                    // same call.
                    TypeStyle textStyle = TypeStyle.derive(((TypeScale) composer.readLocal(TypeScaleLocals.KEY)).titleStyle, 0L, 0L, FontWeights.STRONG, null, 0L, 0L, null, 16777211);
                    // The text color is the palette accent, which is read from PaletteLocals each
                    // time this branch renders.
                    TextContent.render(aboutText, null, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 10: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Draws the back arrow in the accent color, with the back_button string as its
                    // second argument. Case 25 draws the same icon but passes 0L as the color.
                    IconContent.render(ResourceHelpers.backArrowIcon(), ResourceHelpers.string(R.string.back_button, composer), null, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).accent, composer, 0, 4);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 11: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                // Branches 11, 12 and 22 draw nothing. Their only effect is the skipRest call when
                // shouldRender answers false.
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                }
                return unit;
            }
            case 12: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                }
                return unit;
            }
            case 13: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Reads the cached Home icon. The field is null until the first render, which
                    // builds the icon below and stores it, so later renders skip all the path
                    // work.
                    VectorIcon icon = HomeIcons.home;
                    if (icon == null) {
                        // The icon uses a 24 by 24 viewport. The path is sketched into a
                        // PathSketch, and that sketch's node list is handed to the builder.
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(Colors.BLACK);
                        PathSketch path = new PathSketch((byte) 6);
                        // The outline goes from (10,20) up to (10,14), right to (14,14), down to
                        // (14,20), right to (19,20), up to (19,12), right to (22,12), across to
                        // (12,3), on to (2,12), right to (5,12) and down to (5,20). The close call
                        // then returns it to (10,20).
                        path.moveTo(10.0f, 20.0f);
                        path.verticalLineToRelative(-6.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(6.0f);
                        path.horizontalLineToRelative(5.0f);
                        path.verticalLineToRelative(-8.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.lineTo(12.0f, 3.0f);
                        path.lineTo(2.0f, 12.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(8.0f);
                        path.close();
                        VectorIconBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        icon = builder.build();
                        // The icon is stored only after build() finishes, so the null check above
                        // never finds a half-built icon.
                        HomeIcons.home = icon;
                    }
                    // Passes 0L as the color, unlike the accent-tinted icons, with tab_home as its
                    // second argument. Case 14 draws the matching text label.
                    IconContent.render(icon, ResourceHelpers.string(R.string.tab_home, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 14: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Text label for the same tab, drawn in the default style. Cases 16, 18 and 20
                    // repeat this shape with the history, settings and about strings.
                    TextContent.render(ResourceHelpers.string(R.string.tab_home, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 15: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    VectorIcon icon = ClockIcons.accessTime;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.AccessTimeFilled", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(Colors.BLACK);
                        PathSketch path = new PathSketch((byte) 6);
                        // The node list is taken first because some steps below add node objects
                        // to it directly. Those nodes share the list with the path calls, so the
                        // order of the calls is the order of the nodes.
                        ArrayList nodes = (ArrayList) path.nodes;
                        // The first subpath is a closed outline through (11.99,2), (2,12),
                        // (11.99,22) and (22,12).
                        path.moveTo(11.99f, 2.0f);
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        // Added straight to the list, this reflective curve brings the outline
                        // back to (11.99,2) before close.
                        nodes.add(new ReflectiveCurveNode(17.52f, 2.0f, 11.99f, 2.0f));
                        path.close();
                        // The second subpath runs from (15.29,16.71) to (11,12.41), up to (11,7),
                        // right to (13,7), down to (13,11.59), then by (3.71,3.71) to about
                        // (16.71,15.3), and back to its start.
                        path.moveTo(15.29f, 16.71f);
                        path.lineTo(11.0f, 12.41f);
                        // The VerticalToNode takes an absolute y, so it moves from (11,12.41)
                        // straight up to (11,7).
                        nodes.add(new VerticalToNode(7.0f));
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.59f);
                        path.lineToRelative(3.71f, 3.71f);
                        path.lineTo(15.29f, 16.71f);
                        path.close();
                        VectorIconBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        ClockIcons.accessTime = icon;
                    }
                    IconContent.render(icon, ResourceHelpers.string(R.string.tab_history, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 16: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.tab_history, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 17: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    VectorIcon icon = SettingsIcons.settings;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(Colors.BLACK);
                        PathSketch path = new PathSketch((byte) 6);
                        // There are two subpaths: an outer outline that starts and ends at
                        // (19.14,12.94), then a closed inner shape.
                        ArrayList nodes = (ArrayList) path.nodes;
                        path.moveTo(19.14f, 12.94f);
                        path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        path.lineToRelative(2.03f, -1.58f);
                        path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path.lineToRelative(-1.92f, -3.32f);
                        path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path.lineToRelative(-2.39f, 0.96f);
                        path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        path.lineTo(14.4f, 2.81f);
                        path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        path.horizontalLineToRelative(-3.84f);
                        path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path.lineTo(9.25f, 5.35f);
                        path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path.lineTo(5.24f, 5.33f);
                        path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path.lineTo(2.74f, 8.87f);
                        path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path.lineToRelative(2.03f, 1.58f);
                        path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        path.lineToRelative(-2.03f, 1.58f);
                        path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path.lineToRelative(1.92f, 3.32f);
                        path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path.lineToRelative(2.39f, -0.96f);
                        path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path.lineToRelative(0.36f, 2.54f);
                        path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path.horizontalLineToRelative(3.84f);
                        path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path.lineToRelative(0.36f, -2.54f);
                        path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path.lineToRelative(2.39f, 0.96f);
                        path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path.lineToRelative(1.92f, -3.32f);
                        path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path.lineTo(19.14f, 12.94f);
                        path.close();
                        // The inner shape goes from (12,15.6) through (8.4,12), (12,8.4) and
                        // (15.6,12).
                        path.moveTo(12.0f, 15.6f);
                        path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        // Added directly, after the path's third curve and before close, to bring
                        // the inner shape back to (12,15.6).
                        nodes.add(new ReflectiveCurveNode(13.98f, 15.6f, 12.0f, 15.6f));
                        path.close();
                        VectorIconBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        SettingsIcons.settings = icon;
                    }
                    IconContent.render(icon, ResourceHelpers.string(R.string.tab_settings, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 18: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.tab_settings, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 19: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconContent.render(ActionIcons.about(), ResourceHelpers.string(R.string.tab_about, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 20: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.tab_about, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 21: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    VectorIcon icon = ActionIcons.delete;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(Colors.BLACK);
                        PathSketch path = new PathSketch((byte) 6);
                        // The first subpath runs from (6,19) by a curve to (8,21), right to
                        // (16,21), by a curve to (18,19), up to (18,7), left to (6,7), and down 12
                        // back to (6,19).
                        ArrayList nodes = (ArrayList) path.nodes;
                        path.moveTo(6.0f, 19.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        nodes.add(new VerticalToNode(7.0f));
                        nodes.add(new HorizontalToNode(6.0f));
                        path.verticalLineToRelative(12.0f);
                        path.close();
                        // The second subpath runs from (19,4) to (15.5,4), (14.5,3), (9.5,3),
                        // (8.5,4), (5,4), (5,6) and (19,6). It then rises to (19,4), where the
                        // HorizontalToNode and VerticalToNode values are absolute coordinates.
                        path.moveTo(19.0f, 4.0f);
                        path.horizontalLineToRelative(-3.5f);
                        path.lineToRelative(-1.0f, -1.0f);
                        path.horizontalLineToRelative(-5.0f);
                        path.lineToRelative(-1.0f, 1.0f);
                        nodes.add(new HorizontalToNode(5.0f));
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(14.0f);
                        nodes.add(new VerticalToNode(4.0f));
                        path.close();
                        VectorIconBuilder.addPath(builder, nodes, fill);
                        icon = builder.build();
                        ActionIcons.delete = icon;
                    }
                    // Unlike the tab icons, this icon is tinted with the palette accent at alpha
                    // 0.8 through Colors.withAlpha, with delete_session as its second argument.
                    IconContent.render(icon, ResourceHelpers.string(R.string.delete_session, composer), null, Colors.withAlpha(0.8f, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).accent), composer, 0, 4);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 22: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (!composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                }
                return unit;
            }
            case 23: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // Title text for session notes, drawn in the default style with no color or
                    // style passed.
                    TextContent.render(ResourceHelpers.string(R.string.title_session_notes, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 24: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    String timerTitle = ResourceHelpers.string(R.string.timer_title, composer);
                    // Derives the same STRONG-weight title style as case 9, but passes 0L as the
                    // color instead of the accent.
                    TypeStyle textStyle2 = TypeStyle.derive(((TypeScale) composer.readLocal(TypeScaleLocals.KEY)).titleStyle, 0L, 0L, FontWeights.STRONG, null, 0L, 0L, null, 16777211);
                    TextContent.render(timerTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle2, composer, 0, 0, 131070);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 25: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    IconContent.render(ResourceHelpers.backArrowIcon(), ResourceHelpers.string(R.string.back_button, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 26: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    // The palette content color at alpha 0.8 dims this text. Case 28 uses the same
                    // alpha, and case 27 uses 0.6 for its hint.
                    TextContent.render(ResourceHelpers.string(R.string.task_name_input, composer), null, Colors.withAlpha(0.8f, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).content), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 27: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.min_input_hint, composer), null, Colors.withAlpha(0.6f, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).content), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            case 28: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.custom_focus, composer), null, Colors.withAlpha(0.8f, ((ColorPalette) composer.readLocal(PaletteLocals.KEY)).content), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
            // Reached for variant 29 and for any byte the listed cases do not name.
            default: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    TextContent.render(ResourceHelpers.string(R.string.custom_placeholder_focus, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipRest();
                }
                return unit;
            }
        }
    }
}
