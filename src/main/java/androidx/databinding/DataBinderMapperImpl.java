package androidx.databinding;

/** DataBindingUtil instantiates this class by name: the app's generated root mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Adds the app module's generated mapper, which knows this app's layouts.
     */
    DataBinderMapperImpl() {
        addMapper(new com.allelia.weather.radar.DataBinderMapperImpl());
    }
}
