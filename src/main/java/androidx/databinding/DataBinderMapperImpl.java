package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It registers the app's DataBinderMapperImpl, which
 * brings in the adapters library's mapper through its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added here. The adapters library's mapper comes in through that
        // mapper's collectDependencies.
        addMapper(new com.peltator.DataBinderMapperImpl());
    }
}
