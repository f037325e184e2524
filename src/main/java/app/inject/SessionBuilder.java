/*
 * Holds twelve untyped slots that serve three separate roles: a builder for SessionRecord, a
 * dependency graph wired from an Application, and a set of corner and edge shapes for ShapeModel.
 * The SessionData constructor copies a record's fields so they can be edited, and build() checks
 * the required ones before creating a new record. The Application constructor wires providers in
 * dependency order, with SingletonProvider caching the shared ones. getInstance creates one
 * process-wide instance under the class lock.
 */
package app.inject;

import android.app.Application;
import android.content.Context;

import java.util.List;

import adsconfig.AppConfigFactory;
import components.ComponentBuilder;
import defaults.StaticFactory;
import helpers.CommonHelpers;
import providers.MultiFactory;
import session.SessionApp;
import session.SessionData;
import session.SessionDevice;
import session.SessionOs;
import session.SessionRecord;
import session.SessionUser;
import shape.CutCorner;
import shape.FixedCornerSize;
import shape.RoundCorner;
import shape.ShapeModel;
import shapebase.CornerShape;

public final class SessionBuilder {
    /**
     * Shared instance created and returned by getInstance under the class lock.
     */
    public static SessionBuilder instance;
    public Object label;
    public Object app;
    public Object cpuRate;
    public Object events;
    public Object generator;
    public Object crashed;
    public Object os;
    public Object generatorType;
    public Object identifier;
    public Object startedAt;
    public Object device;
    public Object user;

    /**
     * Copies every field of a SessionRecord so callers can change some and call build(); the cast
     * throws ClassCastException for any other SessionData.
     */
    public SessionBuilder(SessionData buildable) {
        SessionRecord obj = (SessionRecord) buildable;
        this.generator = obj.generator;
        this.identifier = obj.identifier;
        this.label = obj.label;
        this.startedAt = obj.startedAt;
        this.cpuRate = obj.cpuRate;
        this.crashed = obj.crashed;
        this.app = obj.app;
        this.device = obj.device;
        this.os = obj.os;
        this.user = obj.user;
        this.events = obj.events;
        this.generatorType = obj.generatorType;
    }

    /**
     * Wires the graph in order, since each factory takes providers created above it. The generator
     * slot holds this builder itself, and the null check comes before any factory is built.
     */
    public SessionBuilder(Application application) {
        this.generator = this;
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // The c0_2 object wraps the Application and is used as the Application provider by the
        // consent and session factories.
        androidx.fragment.app.c0_2 instanceFactory = new androidx.fragment.app.c0_2(application);
        this.identifier = instanceFactory;

        // Kind 0 makes SwitchProvider build a consent client rather than an ApplicationHolder, and
        // SingletonProvider keeps the first one, so every consumer of label shares one client.
        this.label = SingletonProvider.of(new SwitchProvider(instanceFactory, 0));
        this.startedAt = SingletonProvider.of(StaticFactory.INSTANCE);

        // The e_2 object receives this builder and is kept in cpuRate; ComponentBuilder wraps it,
        // and the cached result goes into crashed.
        com.google.android.gms.common.internal.e_2 timeSource =
                new com.google.android.gms.common.internal.e_2(2, this);
        this.cpuRate = timeSource;

        this.crashed = SingletonProvider.of(new ComponentBuilder(timeSource));

        // The cached consent-client provider is handed on under the name contextProvider to the
        // application, consent, state and session factories.
        BaseProvider contextProvider = (BaseProvider) this.label;
        this.app = new ApplicationClientFactory(instanceFactory, contextProvider);

        BaseProvider appProvider = SingletonProvider.of(new AppConfigFactory(null));
        this.device = appProvider;

        // ConsentInfoProvider takes the Application provider first and the consent client second,
        // which matches its constructor.
        ConsentInfoProvider consentInfoProvider = new ConsentInfoProvider(instanceFactory, contextProvider);
        this.os = consentInfoProvider;

        // StateBundleProvider is not cached. Each get() builds a new SessionState and, through
        // ConsentInfoProvider, a new ConsentManager.
        StateBundleProvider stateBundleProvider = new StateBundleProvider(appProvider, consentInfoProvider, contextProvider);
        this.user = stateBundleProvider;

        BaseProvider clockProvider = (BaseProvider) this.startedAt;
        BaseProvider toStringHelperProvider = (BaseProvider) this.crashed;
        BaseProvider dispatcherProvider = (BaseProvider) this.app;
        // SessionFactory takes seven dependencies. Those from startedAt, crashed, label and
        // appProvider are SingletonProvider-wrapped and yield one shared value each; the others
        // are passed without that wrapper.
        SessionFactory sessionFactory = new SessionFactory(instanceFactory, clockProvider, contextProvider,
                toStringHelperProvider, dispatcherProvider, stateBundleProvider, appProvider);
        this.events = sessionFactory;

        // Wrapped in SingletonProvider so the combined object is built once, on the first get(),
        // and then reused.
        BaseProvider generatorProvider = SingletonProvider.of(
                new MultiFactory(contextProvider, sessionFactory, toStringHelperProvider, 7));
        this.generatorType = generatorProvider;
    }

    /**
     * Any mode other than 2 returns at once and leaves all twelve slots null. Mode 2 sets four
     * round corners, four zero corner sizes and four default edges.
     */
    public SessionBuilder(int mode) {
        if (mode != 2) {
            return;
        }
        this.generator = new RoundCorner();
        this.identifier = new RoundCorner();
        this.label = new RoundCorner();
        this.startedAt = new RoundCorner();
        this.cpuRate = new FixedCornerSize(0.0F);
        this.crashed = new FixedCornerSize(0.0F);
        this.app = new FixedCornerSize(0.0F);
        this.device = new FixedCornerSize(0.0F);
        this.os = CommonHelpers.createDefaultEdge();
        this.user = CommonHelpers.createDefaultEdge();
        this.events = CommonHelpers.createDefaultEdge();
        this.generatorType = CommonHelpers.createDefaultEdge();
    }

    /**
     * Starts from the mode-2 defaults and then overwrites every slot from the model's corners,
     * sizes and edges. So no default survives, even where the model holds null.
     */
    public SessionBuilder(ShapeModel builder) {
        this.generator = new RoundCorner();
        this.identifier = new RoundCorner();
        this.label = new RoundCorner();
        this.startedAt = new RoundCorner();
        this.cpuRate = new FixedCornerSize(0.0F);
        this.crashed = new FixedCornerSize(0.0F);
        this.app = new FixedCornerSize(0.0F);
        this.device = new FixedCornerSize(0.0F);
        this.os = CommonHelpers.createDefaultEdge();
        this.user = CommonHelpers.createDefaultEdge();
        this.events = CommonHelpers.createDefaultEdge();
        this.generatorType = CommonHelpers.createDefaultEdge();
        this.generator = builder.firstCorner;
        this.identifier = builder.secondCorner;
        this.label = builder.thirdCorner;
        this.startedAt = builder.fourthCorner;
        this.cpuRate = builder.firstCornerSize;
        this.crashed = builder.secondCornerSize;
        this.app = builder.thirdCornerSize;
        this.device = builder.fourthCornerSize;
        this.os = builder.firstEdge;
        this.user = builder.secondEdge;
        this.events = builder.thirdEdge;
        this.generatorType = builder.fourthEdge;
    }

    public final ShapeModel toBuilder() {
        return new ShapeModel(this);
    }

    /**
     * Collects the names of all missing required fields before failing, so one exception reports
     * every gap. For example, a null generator and identifier give "Missing required properties:
     * generator identifier".
     */
    public final SessionRecord build() {
        String missing = "";
        // Each cast throws ClassCastException if the slot holds another type, such as a provider
        // or corner shape set by the other constructors.
        if ((String) this.generator == null) {
            missing = " generator";
        }
        if ((String) this.identifier == null) {
            missing = missing.concat(" identifier");
        }
        if ((Long) this.startedAt == null) {
            missing = androidx.activity.f_2.j(missing, " startedAt");
        }
        if ((Boolean) this.crashed == null) {
            missing = androidx.activity.f_2.j(missing, " crashed");
        }
        if ((SessionApp) this.app == null) {
            missing = androidx.activity.f_2.j(missing, " app");
        }
        if ((Integer) this.generatorType == null) {
            missing = androidx.activity.f_2.j(missing, " generatorType");
        }
        // label, cpuRate, device, os, user and events may stay null; only the six fields checked
        // above are required.
        if (missing.isEmpty()) {
            return new SessionRecord(
                    (String) this.generator,
                    (String) this.identifier,
                    (String) this.label,
                    (Long) this.startedAt,
                    (Long) this.cpuRate,
                    (Boolean) this.crashed,
                    (SessionApp) this.app,
                    (SessionDevice) this.device,
                    (SessionOs) this.os,
                    (SessionUser) this.user,
                    (List) this.events,
                    (Integer) this.generatorType);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Replaces all four corner-size slots with separate FixedCornerSize objects of one value; for
     * example, 8f gives four equal sizes.
     */
    public final void setSamplingRate(float rate) {
        this.cpuRate = new FixedCornerSize(rate);
        this.crashed = new FixedCornerSize(rate);
        this.app = new FixedCornerSize(rate);
        this.device = new FixedCornerSize(rate);
    }

    /**
     * Creates the shared instance at most once, even when first calls race, because of the class
     * lock; later calls return it and ignore their context.
     */
    public static SessionBuilder getInstance(Context context) {
        synchronized (SessionBuilder.class) {
            if (instance == null) {
                ComponentBuilder builder = new ComponentBuilder(1);
                Application application = (Application) context.getApplicationContext();
                // getClass() acts as a null check: it throws NullPointerException when the context
                // returns no application context.
                application.getClass();
                builder.application = application;
                instance = new SessionBuilder(application);
            }
            return instance;
        }
    }

    /**
     * instanceof is false for null, so a null shape skips both branches without error.
     */
    public static void releaseDispatcher(CornerShape obj) {
        if (obj instanceof RoundCorner) {
            RoundCorner state = (RoundCorner) obj;
            state.getClass();
        } else if (obj instanceof CutCorner) {
            CutCorner corner = (CutCorner) obj;
            corner.getClass();
        }
    }
}
