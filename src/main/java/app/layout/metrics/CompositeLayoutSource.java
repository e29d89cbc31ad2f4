/*
 * Combines the package's small getter interfaces into one type and declares nothing of its own, so
 * one object can be read through any of them.
 */
package app.layout.metrics;

/**
 * Every inherited getter is abstract, so a class implementing this type must define all of them.
 */
public interface CompositeLayoutSource
        extends BoundSource, DensitySource, PrimaryValueSource, SecondaryValueSource, LayoutConfig, WeightSource,
                OffsetPairSource, AspectSource, StrokeSource, LimitSource, EdgeSource,
                GravitySource, ShadowSource, MidpointSource, CompassSource, TextSizeSource,
                CornerSource, AlphaSource, ElevationSource, HeightSource, VectorSource,
                DirectionSource, ScrollSource, MarginSource, HeadTailSource, RectSource,
                RotationSource, OriginExtentSource, InsetSource, MinMaxSource, StartEndSource,
                ScaleSource, OffsetSource, RatioSource, WidthSource, SizeSource, PaddingSource,
                SizeCountSource, IndexSource, StateBiasSource {}
