/*
 * Stand-in for the mapper that the data-binding compiler writes into an app: it hands every
 * lookup on to the app's own com.welveno.ringelves.DataBinderMapperImpl and the mappers that one
 * names. The app's mapper is found by name, so that this runtime builds before the app's
 * binding classes are all in the build.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.welveno.ringelves.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // Generated code names the app's mapper directly; here a missing one only logs, and
            // every lookup then finds nothing.
            android.util.Log.w("DataBinding", "the app's DataBinderMapperImpl is not in the build", e);
        }
    }
}
