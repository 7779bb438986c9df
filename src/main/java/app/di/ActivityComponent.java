package app.di;

public final class ActivityComponent extends HiltBaseActivity {
    public final ActivityComponent selfRef = this;
    public final AppComponent singletonComponent;
    public final im.a_2 lifecycleProvider;

    public ActivityComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once, at construction; selfRef always refers to this instance.
        this.lifecycleProvider = el.b.a(new ComponentProvider());
    }
}
