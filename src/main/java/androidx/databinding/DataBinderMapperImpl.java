package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by name: it joins the stores module's mapper
 * (which brings in the base adapters' mapper through its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.renvalio.compare.DataBinderMapperImpl());
    }
}
