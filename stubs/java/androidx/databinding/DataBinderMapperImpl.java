// Stand-in for what a build generates in the app module (androidx.databinding.DataBinderMapperImpl):
// the merged mapper that joins the app's module mappers, starting from the app module
// ai.braw.aiphone, whose collectDependencies() lists the other modules. The app mapper is added by
// name, so this runtime compiles before the app's binding classes do.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("ai.braw.aiphone.DataBinderMapperImpl");
    }
}
