/*
 * Base for the app's Hilt-injected activities. A final int variant, passed to the constructor,
 * selects which concrete activity an instance serves: values 0 to 27 are named cases, and any
 * other value takes the WebView branches. The constructor registers a context-available listener,
 * so inside super.onCreate, injectMembers builds the component manager lazily under componentLock,
 * reaches the singleton component through it, and fills BaseActivity's billing, ads and
 * remote-config fields once. onCreate then stores the activity's view-model creation extras in the
 * manager's saved-state holder, and onDestroy clears them. The view-model factory wraps the
 * superclass factory with Hilt's activity factory.
 */
package app.hilt;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import choosetype.ChooseTypeDetectActivityInjector;
import coindetail.CoinDetailActivityInjector;
import coindetect.CoinDetectDetailActivityInjector;
import com.base.app.ui.base.BaseActivity;
import com.base.app.ui.chat_ai.chat.ChatAIActivity;
import com.base.app.ui.chat_ai.dashboard.DashboardActivity;
import com.base.app.ui.chat_ai.intro.IntroAIActivity;
import com.base.app.ui.choose_type_detect.ChooseTypeDetectActivity;
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity;
import com.base.app.ui.coin_detail.numista.CoinDetailActivity;
import com.base.app.ui.detect_result.DetectResultActivity;
import com.base.app.ui.feedback.FeedbackActivity;
import com.base.app.ui.full_screen.FullScreenActivity;
import com.base.app.ui.gemini_detect.banknote.detail.NoteDetailActivity;
import com.base.app.ui.gemini_detect.banknote.detect.BankNoteDetectResultActivity;
import com.base.app.ui.gemini_detect.stamp.detail.StampDetailActivity;
import com.base.app.ui.gemini_detect.stamp.detect.StampDetectResultActivity;
import com.base.app.ui.language.LanguageActivity;
import com.base.app.ui.main.MainActivity;
import com.base.app.ui.onboard.OnboardActivity;
import com.base.app.ui.photo_crop.PhotoCropActivity;
import com.base.app.ui.purchase.PurchaseActivity;
import com.base.app.ui.purchase.PurchaseFreeTrialActivity;
import com.base.app.ui.purchase.PurchaseSaleOffActivity;
import com.base.app.ui.scan.ScanBanknoteActivity;
import com.base.app.ui.scan.ScanCoinActivity;
import com.base.app.ui.scan.ScanStampActivity;
import com.base.app.ui.scan.setup.CaltaRoActivity;
import com.base.app.ui.search.SearchActivity;
import com.base.app.ui.settings.SettingActivity;
import com.base.app.ui.shop.coin_catalog.ShopCoinCatalogActivity;
import com.base.app.ui.splash.SplashActivity;
import com.base.app.ui.webview.WebViewActivity;
import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;
import dagger.hilt.internal.GeneratedComponentManager;
import config.RemoteConfig;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dashboard.DashboardActivityInjector;
import detectresult.DetectResultActivityInjector;
import di.ActivityComponentBase;
import app.di.SingletonComponentImpl;
import feedback.FeedbackActivityInjector;
import fullscreen.FullScreenActivityInjector;
import intro.IntroAIActivityInjector;
import language.LanguageActivityInjector;
import main.MainActivityInjector;
import notedetail.NoteDetailActivityInjector;
import notedetect.BankNoteDetectResultActivityInjector;
import onboard.OnboardActivityInjector;
import photocrop.PhotoCropActivityInjector;
import purchase.PurchaseActivityInjector;
import purchase.PurchaseFreeTrialActivityInjector;
import purchase.PurchaseSaleOffActivityInjector;
import scan.ScanBanknoteActivityInjector;
import scan.ScanCoinActivityInjector;
import scan.ScanStampActivityInjector;
import caltaro.CaltaRoActivityInjector;
import search.SearchActivityInjector;
import settings.SettingActivityInjector;
import shop.ShopCoinCatalogActivityInjector;
import splash.SplashActivityInjector;
import stampdetail.StampDetailActivityInjector;
import stampdetect.StampDetectResultActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import webview.WebViewActivityInjector;

/**
 * Implementing GeneratedComponentManager lets callers obtain the activity component through
 * generatedComponent(). The type parameter VB is only passed on to BaseActivity. Every per-screen
 * choice is a switch on variant. Within this class the branches give different results only in
 * injectMembers, where each variant casts to its own injector interface and activity class.
 */
public abstract class HiltActivityBase<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * The activity component, created lazily on first use.
     */
    public volatile ComponentManager activityComponent;

    /**
     * Obtained from the activity component in onCreate and cleared in onDestroy.
     */
    public SavedStateHolder savedStateHolder;

    /**
     * Lock used to guard the activity component
     */
    public final Object componentLock;

    /**
     * Flag indicating whether this activity has already been injected.
     */
    public boolean injected;

    /**
     * Selects which concrete activity this instance serves.
     */
    public final int variant;

    /**
     * Subclasses fix their variant through this constructor. Because the field is final, every
     * switch in the class sees one value for the whole life of the instance.
     */
    public HiltActivityBase(int variant) {
        // Assigned first because registerContextListener, called at the end of the constructor,
        // switches on it. Values 0 to 27 pick named cases. Anything else, such as 28 or -1, falls
        // to each switch's default, which injectMembers treats as WebViewActivity.
        this.variant = variant;
        // Created before any component can be requested. As a final field, it is the same monitor
        // for every thread that later synchronises on it in the lazy creation blocks.
        this.componentLock = new Object();
        // Starts false so the first injectMembers call performs the injection; within this class
        // it is only ever set to true afterwards.
        this.injected = false;
        // Registered here, before onCreate, so the listener is already in place when
        // super.onCreate makes the context available and dispatches to it; that dispatch is where
        // the BaseActivity fields get injected.
        registerContextListener();
    }

    /**
     * Lazily creates the activity component under {@link #componentLock}.
     */
    private ComponentManager coinDetectDetailComponent() {
        // Unlocked first check on the volatile field: once the manager exists, every later call
        // returns it without taking componentLock.
        if(activityComponent == null) {
            // Only callers that found null reach this point and compete for the lock; one at a
            // time enters the block.
            synchronized (componentLock) {
                // Second check under the lock: a thread that waited while another created the
                // manager sees it now and skips creation, so at most one manager is ever stored
                // for this activity.
                if(activityComponent == null) {
                    // Writing the volatile field publishes the fully built manager, so threads
                    // passing the unlocked check see a complete object rather than a partly
                    // constructed one.
                    activityComponent = createComponent();
                }
            }
        }
        // Returns the shared field, which the other helpers and the inline branches of
        // getActivityComponent also fill and read, so all of them hand back the same manager for a
        // given activity.
        return activityComponent;
    }
    /**
     * Used by getActivityComponent for variant 5, the CoinDetailActivity case in injectMembers. It
     * shares activityComponent with every other helper, so the helper's name has no bearing on
     * which manager comes back.
     */
    private ComponentManager coinDetailComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 6, the DetectResultActivity case. If another helper or branch has already
     * built the manager, this returns it at the first check without locking.
     */
    private ComponentManager detectResultComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 7, the FeedbackActivity case. Because the field is volatile, the unlocked
     * read here sees a manager that any other thread wrote under the lock.
     */
    private ComponentManager feedbackComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 8, the FullScreenActivity case. Through these locked blocks,
     * createComponent runs at most once for the activity, whichever block gets there first.
     */
    private ComponentManager fullScreenComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 9, the NoteDetailActivity case. The manager built here is the one
     * injectMembers and initSavedStateHolder later use for this activity, whichever of them asks
     * first.
     */
    private ComponentManager noteDetailComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 10, the BankNoteDetectResultActivity case; the lock and the field are the
     * same as for every other variant.
     */
    private ComponentManager bankNoteDetectResultComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 11, the StampDetailActivity case. A thread blocked on componentLock here
     * leaves the block with the manager another thread has just stored.
     */
    private ComponentManager stampDetailComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 12, the StampDetectResultActivity case; creation follows the same two null
     * checks around componentLock.
     */
    private ComponentManager stampDetectResultComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 13, the LanguageActivity case.
     */
    private ComponentManager languageComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 14, the MainActivity case.
     */
    private ComponentManager mainComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 15, the OnboardActivity case.
     */
    private ComponentManager onboardComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 16, the PhotoCropActivity case.
     */
    private ComponentManager photoCropComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 17, the PurchaseActivity case.
     */
    private ComponentManager purchaseComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 18, the PurchaseFreeTrialActivity case.
     */
    private ComponentManager purchaseFreeTrialComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 19, the PurchaseSaleOffActivity case.
     */
    private ComponentManager purchaseSaleOffComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 20, the ScanBanknoteActivity case.
     */
    private ComponentManager scanBanknoteComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 21, the ScanCoinActivity case.
     */
    private ComponentManager scanCoinComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 22, the ScanStampActivity case.
     */
    private ComponentManager scanStampComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 23, the CaltaRoActivity case.
     */
    private ComponentManager caltaRoComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 24, the SearchActivity case.
     */
    private ComponentManager searchComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 25, the SettingActivity case.
     */
    private ComponentManager settingComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 26, the ShopCoinCatalogActivity case.
     */
    private ComponentManager shopCoinCatalogComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for variant 27, the SplashActivity case and the last named variant.
     */
    private ComponentManager splashComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        return activityComponent;
    }
    /**
     * Used for every variant outside 0 to 27, which injectMembers treats as WebViewActivity; for
     * example, variant 28 or -1 ends up here.
     */
    private ComponentManager webViewComponent() {
        if(activityComponent == null) {
            synchronized (componentLock) {
                if(activityComponent == null) {
                    activityComponent = createComponent();
                }
            }
        }
        // Same shared field as every other path, so the default branch gets the same manager as
        // the named ones would.
        return activityComponent;
    }

    /**
     * Creates the activity component for the activity.
     */
    public final ComponentManager createComponent() {
        // Every branch, 0 to 27 and the default, builds the same ComponentManager around this
        // activity, so the variant does not change what is created. Each call makes a fresh
        // manager; within this class it is only called inside the double-checked blocks, which
        // keep it to one call per activity.
        switch (variant) {
            case 0:
                // Passing this hands the activity to Hilt's ActivityComponentManager, which keeps
                // it and builds the real activity component from it only when generatedComponent()
                // is first asked for.
                return new ComponentManager(this);
            case 1:
                return new ComponentManager(this);
            case 2:
                return new ComponentManager(this);
            case 3:
                return new ComponentManager(this);
            case 4:
                return new ComponentManager(this);
            case 5:
                return new ComponentManager(this);
            case 6:
                return new ComponentManager(this);
            case 7:
                return new ComponentManager(this);
            case 8:
                return new ComponentManager(this);
            case 9:
                return new ComponentManager(this);
            case 10:
                return new ComponentManager(this);
            case 11:
                return new ComponentManager(this);
            case 12:
                return new ComponentManager(this);
            case 13:
                return new ComponentManager(this);
            case 14:
                return new ComponentManager(this);
            case 15:
                return new ComponentManager(this);
            case 16:
                return new ComponentManager(this);
            case 17:
                return new ComponentManager(this);
            case 18:
                return new ComponentManager(this);
            case 19:
                return new ComponentManager(this);
            case 20:
                return new ComponentManager(this);
            case 21:
                return new ComponentManager(this);
            case 22:
                return new ComponentManager(this);
            case 23:
                return new ComponentManager(this);
            case 24:
                return new ComponentManager(this);
            case 25:
                return new ComponentManager(this);
            case 26:
                return new ComponentManager(this);
            case 27:
                return new ComponentManager(this);
            default:
                // An out-of-range variant, for example 40, still gets a manager here; it is
                // injectMembers' default branch that ties such a value to WebViewActivity.
                return new ComponentManager(this);
        }
    }

    /**
     * This must run after super.onCreate. The state holder is only taken when the Application
     * is itself a GeneratedComponentManager; otherwise savedStateHolder stays null, which onDestroy
     * tolerates.
     */
    public final void initSavedStateHolder() {
        // Every branch takes the same steps: test the application type, fetch the holder from the
        // manager, and fill it only if it is empty.
        switch (variant) {
            case 0:
                // When the Application does not implement GeneratedComponentManager, this method
                // touches neither the manager nor the savedStateHolder field.
                if (getApplication() instanceof GeneratedComponentManager) {
                    // getActivityComponent() builds the manager if nothing has built it yet; if
                    // the context listener has already run injectMembers, that manager is reused.
                    // The holder is a final field of the manager, so this activity gets the same
                    // holder on every call.
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    // Field extras is only assigned when the holder's isEmpty() check passes, so an existing
                    // value is left in place.
                    if (savedStateHolder.isEmpty()) {
                        // The extras are read from the activity as it stands at this point, after
                        // super.onCreate has returned.
                        savedStateHolder.extras = creationExtras();
                    }
                }
                // Without this break, control would fall into case 1 and run the same steps again,
                // where isEmpty() would already be false.
                break;
            case 1:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 2:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 3:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 4:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 5:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 6:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 7:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 8:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 9:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 10:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 11:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 12:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 13:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 14:
                // Example: on the first onCreate of a variant 14 activity under a Hilt
                // application, the fresh holder has extras null, isEmpty() returns true and extras
                // is filled; a second call on the same instance would find it set and keep the
                // first value.
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 15:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 16:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 17:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 18:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 19:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 20:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 21:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 22:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 23:
                if (getApplication() instanceof GeneratedComponentManager){
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 24:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 25:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 26:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            case 27:
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        savedStateHolder.extras = creationExtras();
                    }
                }
                break;
            default:
                // Variants outside 0 to 27 land here; as the last label it needs no break.
                if (getApplication() instanceof GeneratedComponentManager) {
                    savedStateHolder = this.getActivityComponent().savedStateHolder();
                    if (savedStateHolder.isEmpty()) {
                        // As in the named cases, extras are filled only when empty, so a value
                        // already held is not overwritten.
                        savedStateHolder.extras = creationExtras();
                    }
                }
        }
    }

    /**
     * Invoked once, from the constructor. Whichever branch runs, the activity ends up with one
     * context-available listener that calls injectMembers. Branches 0 to 27 add it through
     * InjectionListener.register, and the default adds the same lambda directly.
     */
    public final void registerContextListener() {
        switch (variant) {
            case 0:
                // Each variant from 0 to 27 passes its own value, one higher than the variant
                // number, for example variant 5 passes 6. Only the default branch registers a
                // listener itself without InjectionListener.
                InjectionListener.register(this, 1);
                break;
            case 1:
                InjectionListener.register(this, 2);
                break;
            case 2:
                InjectionListener.register(this, 3);
                break;
            case 3:
                InjectionListener.register(this, 4);
                break;
            case 4:
                InjectionListener.register(this, 5);
                break;
            case 5:
                InjectionListener.register(this, 6);
                break;
            case 6:
                InjectionListener.register(this, 7);
                break;
            case 7:
                InjectionListener.register(this, 8);
                break;
            case 8:
                InjectionListener.register(this, 9);
                break;
            case 9:
                InjectionListener.register(this, 10);
                break;
            case 10:
                InjectionListener.register(this, 11);
                break;
            case 11:
                InjectionListener.register(this, 12);
                break;
            case 12:
                InjectionListener.register(this, 13);
                break;
            case 13:
                InjectionListener.register(this, 14);
                break;
            case 14:
                InjectionListener.register(this, 15);
                break;
            case 15:
                InjectionListener.register(this, 16);
                break;
            case 16:
                InjectionListener.register(this, 17);
                break;
            case 17:
                InjectionListener.register(this, 18);
                break;
            case 18:
                InjectionListener.register(this, 19);
                break;
            case 19:
                InjectionListener.register(this, 20);
                break;
            case 20:
                InjectionListener.register(this, 21);
                break;
            case 21:
                InjectionListener.register(this, 22);
                break;
            case 22:
                InjectionListener.register(this, 23);
                break;
            case 23:
                InjectionListener.register(this, 24);
                break;
            case 24:
                InjectionListener.register(this, 25);
                break;
            case 25:
                InjectionListener.register(this, 26);
                break;
            case 26:
                InjectionListener.register(this, 27);
                break;
            case 27:
                // Variant 27 is the last named case and passes 28; a variant of 28 itself is not a
                // case and takes the default.
                InjectionListener.register(this, 28);
                break;
            default:
                // The lambda ignores the context it receives; injectMembers takes everything it
                // needs from generatedComponent().
                addOnContextAvailableListener(context -> injectMembers());
                break;
        }
    }

    /**
     * Returns the manager held in activityComponent, creating it on first use. Variants 0 to 3
     * inline the double-checked creation, and the rest call one private helper each. Every path
     * reads and writes the same field, so the result for an instance is the same whichever branch
     * runs and however often it is called.
     */
    public final ComponentManager getActivityComponent() {
        switch (variant) {
            // Variant 0, the ChatAIActivity case in injectMembers.
            case 0:
                // Lock-free fast path once the manager exists.
                if(activityComponent == null) {
                    synchronized (componentLock) {
                        // Rechecked under componentLock so that two threads that both saw null do
                        // not each create a manager.
                        if(activityComponent == null) {
                            activityComponent = createComponent();
                        }
                    }
                }
                // Returns whatever manager was stored, which may have been created by another
                // thread rather than by this call.
                return activityComponent;
            // Variant 1, the DashboardActivity case, repeats the same inline creation.
            case 1:
                if(activityComponent == null) {
                    synchronized (componentLock) {
                        if(activityComponent == null) {
                            activityComponent = createComponent();
                        }
                    }
                }
                return activityComponent;
            // Variant 2, the IntroAIActivity case.
            case 2:
                if(activityComponent == null) {
                    synchronized (componentLock) {
                        if(activityComponent == null) {
                            activityComponent = createComponent();
                        }
                    }
                }
                return activityComponent;
            // Variant 3, the ChooseTypeDetectActivity case, is the last inline one; from variant 4
            // on, the creation lives in the private helpers.
            case 3:
                if(activityComponent == null) {
                    synchronized (componentLock) {
                        if(activityComponent == null) {
                            activityComponent = createComponent();
                        }
                    }
                }
                return activityComponent;
            case 4:
                // Variant 4, the CoinDetectDetailActivity case: the helper runs the same
                // double-checked creation on the same field.
                return coinDetectDetailComponent();
            case 5:
                return coinDetailComponent();
            case 6:
                return detectResultComponent();
            case 7:
                return feedbackComponent();
            case 8:
                return fullScreenComponent();
            case 9:
                return noteDetailComponent();
            case 10:
                return bankNoteDetectResultComponent();
            case 11:
                return stampDetailComponent();
            case 12:
                return stampDetectResultComponent();
            case 13:
                return languageComponent();
            case 14:
                // Variant 14, the MainActivity case; mainComponent() returns the shared manager
                // like every other helper.
                return mainComponent();
            case 15:
                return onboardComponent();
            case 16:
                return photoCropComponent();
            case 17:
                return purchaseComponent();
            case 18:
                return purchaseFreeTrialComponent();
            case 19:
                return purchaseSaleOffComponent();
            case 20:
                return scanBanknoteComponent();
            case 21:
                return scanCoinComponent();
            case 22:
                return scanStampComponent();
            case 23:
                return caltaRoComponent();
            case 24:
                return searchComponent();
            case 25:
                return settingComponent();
            case 26:
                return shopCoinCatalogComponent();
            case 27:
                // Variant 27, the SplashActivity case.
                return splashComponent();
            default:
                // Any other value, for example 28 or -1, uses the helper named for
                // WebViewActivity, matching injectMembers' default.
                return webViewComponent();
        }
    }

    /**
     * Returns the object that injectMembers casts to both the per-activity injector interface and
     * ActivityComponentBase. Calling this creates the activity component if it does not exist yet.
     */
    @Override
    public final Object generatedComponent() {
        // Goes through getActivityComponent() first, so the manager is built on demand even when
        // this is the first call to touch it, as when injectMembers runs from the context listener
        // inside super.onCreate.
        switch (variant) {
            case 0:
                // component() returns the object that Hilt's ActivityComponentManager generates
                // and keeps, so repeated calls here return the same component; that object is what
                // injectMembers casts.
                return getActivityComponent().component();
            case 1:
                return getActivityComponent().component();
            case 2:
                return getActivityComponent().component();
            case 3:
                return getActivityComponent().component();
            case 4:
                // For variant 4, getActivityComponent goes through coinDetectDetailComponent(),
                // which still returns the shared manager, so the component is the same one the
                // inline variants would reach.
                return getActivityComponent().component();
            case 5:
                return getActivityComponent().component();
            case 6:
                return getActivityComponent().component();
            case 7:
                return getActivityComponent().component();
            case 8:
                return getActivityComponent().component();
            case 9:
                return getActivityComponent().component();
            case 10:
                return getActivityComponent().component();
            case 11:
                return getActivityComponent().component();
            case 12:
                return getActivityComponent().component();
            case 13:
                return getActivityComponent().component();
            case 14:
                return getActivityComponent().component();
            case 15:
                return getActivityComponent().component();
            case 16:
                return getActivityComponent().component();
            case 17:
                return getActivityComponent().component();
            case 18:
                return getActivityComponent().component();
            case 19:
                return getActivityComponent().component();
            case 20:
                return getActivityComponent().component();
            case 21:
                return getActivityComponent().component();
            case 22:
                return getActivityComponent().component();
            case 23:
                return getActivityComponent().component();
            case 24:
                return getActivityComponent().component();
            case 25:
                return getActivityComponent().component();
            case 26:
                return getActivityComponent().component();
            case 27:
                return getActivityComponent().component();
            default:
                // Out-of-range variants return the component of the same shared manager as the
                // named ones.
                return getActivityComponent().component();
        }
    }

    /**
     * Wraps the superclass factory with the activity-level factory from DefaultViewModelFactories. The
     * superclass result is passed through as the fallback argument in every variant.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModelProvider asks its owner for this factory when it is built without one, for
        // example ViewModelProvider(this) in a subclass. Every branch builds the factory the same
        // way.
        switch (variant) {
            case 0:
                // The superclass factory is fetched again and wrapped on each call; this method
                // keeps no copy of the result.
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 25:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 26:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            case 27:
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
            default:
                // The default branch, for variants outside 0 to 27, returns the same kind of
                // factory.
                return DefaultViewModelFactories.getActivityFactory(this, super.unwrappedViewModelProviderFactory());
        }
    }

    /**
     * onCreate is final, so subclasses cannot override it; anything they do at creation has to
     * hang off super.onCreate, that is, BaseActivity's onCreate or the one it inherits.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (variant) {
            case 0:
                // super.onCreate runs first so the base activity is initialised before the
                // state holder is read from the activity component.
                super.onCreate(savedInstanceState);
                // When super.onCreate has dispatched the context-available listener, injectMembers
                // has already run and built the manager, so this call reuses it rather than
                // creating one.
                initSavedStateHolder();
                break;
            case 1:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 2:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 3:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 4:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 5:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 6:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 7:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 8:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 9:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 10:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 11:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 12:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 13:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 14:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 15:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 16:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 17:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 18:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 19:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 20:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 21:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 22:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 23:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 24:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 25:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 26:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            case 27:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                break;
            default:
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
                // Out-of-range variants run the same two steps in the same order.
                break;
        }
    }

    /**
     * Unlike onCreate, onDestroy is not final; a subclass override that never calls
     * super.onDestroy() skips this clearing as well as BaseActivity's own teardown.
     */
    @Override
    public void onDestroy() {
        switch (variant) {
            case 0:
                super.onDestroy();
                // The null check covers activities whose Application is not a
                // GeneratedComponentManager, where initSavedStateHolder never assigned the holder.
                if (savedStateHolder != null) {
                    // Clearing the field after super.onDestroy drops the reference set in
                    // initSavedStateHolder, so it is not kept past the activity's destruction.
                    savedStateHolder.extras = null;
                }
                break;
            case 1:
                super.onDestroy();
                // Only the extras are dropped; savedStateHolder and activityComponent keep their
                // references on this activity.
                if (savedStateHolder != null) {
                    // Afterwards isEmpty() reports true again for this holder.
                    savedStateHolder.extras = null;
                }
                break;
            case 2:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            // Variant 3, like every case, runs super.onDestroy() first and clears the holder only
            // afterwards.
            case 3:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 4:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 5:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 6:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 7:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 8:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 9:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 10:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 11:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 12:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 13:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 14:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 15:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 16:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 17:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 18:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 19:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 20:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 21:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 22:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 23:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 24:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 25:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 26:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            case 27:
                super.onDestroy();
                if (savedStateHolder != null) {
                    savedStateHolder.extras = null;
                }
                break;
            default:
                super.onDestroy();
                if (savedStateHolder != null) {
                    // Variants outside 0 to 27 clear the extras the same way; as the last label
                    // this needs no break.
                    savedStateHolder.extras = null;
                }
        }
    }

    /**
     * Injects the base activity's dependencies from the singleton component, once.
     */
    public final void injectMembers() {
        // Called from the context-available listener. Each branch casts the generated component to
        // its own injector interface and this activity to its own class, then fills the same three
        // BaseActivity fields from the same singleton providers.
        switch (variant) {
            case 0:
                // A second call on the same activity returns without touching the fields.
                if (!injected) {
                    // Set before the component is fetched, so if a cast or a provider call below
                    // throws, a later call does not try again and the fields stay as they were.
                    injected = true;
                    // The cast to this variant's injector works only if generatedComponent()
                    // returns an ActivityComponentBase that also implements that injector
                    // interface, because the next line casts the same object to
                    // ActivityComponentBase. A variant that does not match the concrete subclass
                    // fails here with a ClassCastException.
                    ChatAIActivityInjector injector = (ChatAIActivityInjector) generatedComponent();
                    // The cast checks at run time that this is a ChatAIActivity; the result is
                    // held as the raw BaseActivity type because only BaseActivity's fields are
                    // written.
                    BaseActivity activity = (ChatAIActivity) this;
                    // The component is cast a second time, to ActivityComponentBase, only to read
                    // its singletonComponent field, which carries the three providers used next.
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    // Each provider's get() result is cast to the field's type; the fields are
                    // filled in the order billing, ads, remote config.
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    // Once this assignment runs, all three fields are set, and the injected flag
                    // keeps any later call from replacing them.
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    // Variant 1, DashboardActivity, fills the three fields in the same order from
                    // the same providers as variant 0.
                    DashboardActivityInjector injector = (DashboardActivityInjector) generatedComponent();
                    BaseActivity activity = (DashboardActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    IntroAIActivityInjector injector = (IntroAIActivityInjector) generatedComponent();
                    BaseActivity activity = (IntroAIActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    ChooseTypeDetectActivityInjector injector = (ChooseTypeDetectActivityInjector) generatedComponent();
                    BaseActivity activity = (ChooseTypeDetectActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 4:
                if (!injected) {
                    injected = true;
                    // Variant 4 is the first variant whose getActivityComponent branch uses a
                    // named helper; the component reached here is still the shared one.
                    CoinDetectDetailActivityInjector injector = (CoinDetectDetailActivityInjector) generatedComponent();
                    BaseActivity activity = (CoinDetectDetailActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 5:
                if (!injected) {
                    injected = true;
                    CoinDetailActivityInjector injector = (CoinDetailActivityInjector) generatedComponent();
                    BaseActivity activity = (CoinDetailActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 6:
                if (!injected) {
                    injected = true;
                    DetectResultActivityInjector injector = (DetectResultActivityInjector) generatedComponent();
                    BaseActivity activity = (DetectResultActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 7:
                if (!injected) {
                    injected = true;
                    FeedbackActivityInjector injector = (FeedbackActivityInjector) generatedComponent();
                    BaseActivity activity = (FeedbackActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 8:
                if (!injected) {
                    injected = true;
                    FullScreenActivityInjector injector = (FullScreenActivityInjector) generatedComponent();
                    BaseActivity activity = (FullScreenActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 9:
                if (!injected) {
                    injected = true;
                    NoteDetailActivityInjector injector = (NoteDetailActivityInjector) generatedComponent();
                    BaseActivity activity = (NoteDetailActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 10:
                if (!injected) {
                    injected = true;
                    BankNoteDetectResultActivityInjector injector = (BankNoteDetectResultActivityInjector) generatedComponent();
                    BaseActivity activity = (BankNoteDetectResultActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 11:
                if (!injected) {
                    injected = true;
                    StampDetailActivityInjector injector = (StampDetailActivityInjector) generatedComponent();
                    BaseActivity activity = (StampDetailActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 12:
                if (!injected) {
                    injected = true;
                    StampDetectResultActivityInjector injector = (StampDetectResultActivityInjector) generatedComponent();
                    BaseActivity activity = (StampDetectResultActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 13:
                if (!injected) {
                    injected = true;
                    LanguageActivityInjector injector = (LanguageActivityInjector) generatedComponent();
                    BaseActivity activity = (LanguageActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 14:
                if (!injected) {
                    injected = true;
                    MainActivityInjector injector = (MainActivityInjector) generatedComponent();
                    BaseActivity activity = (MainActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 15:
                if (!injected) {
                    injected = true;
                    OnboardActivityInjector injector = (OnboardActivityInjector) generatedComponent();
                    BaseActivity activity = (OnboardActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 16:
                if (!injected) {
                    injected = true;
                    PhotoCropActivityInjector injector = (PhotoCropActivityInjector) generatedComponent();
                    BaseActivity activity = (PhotoCropActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 17:
                if (!injected) {
                    injected = true;
                    PurchaseActivityInjector injector = (PurchaseActivityInjector) generatedComponent();
                    BaseActivity activity = (PurchaseActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 18:
                if (!injected) {
                    injected = true;
                    PurchaseFreeTrialActivityInjector injector = (PurchaseFreeTrialActivityInjector) generatedComponent();
                    BaseActivity activity = (PurchaseFreeTrialActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 19:
                if (!injected) {
                    injected = true;
                    PurchaseSaleOffActivityInjector injector = (PurchaseSaleOffActivityInjector) generatedComponent();
                    BaseActivity activity = (PurchaseSaleOffActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 20:
                if (!injected) {
                    injected = true;
                    ScanBanknoteActivityInjector injector = (ScanBanknoteActivityInjector) generatedComponent();
                    BaseActivity activity = (ScanBanknoteActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 21:
                if (!injected) {
                    injected = true;
                    ScanCoinActivityInjector injector = (ScanCoinActivityInjector) generatedComponent();
                    BaseActivity activity = (ScanCoinActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 22:
                if (!injected) {
                    injected = true;
                    ScanStampActivityInjector injector = (ScanStampActivityInjector) generatedComponent();
                    BaseActivity activity = (ScanStampActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 23:
                if (!injected) {
                    injected = true;
                    // Variant 23 pairs with caltaRoComponent() in getActivityComponent.
                    CaltaRoActivityInjector injector = (CaltaRoActivityInjector) generatedComponent();
                    BaseActivity activity = (CaltaRoActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 24:
                if (!injected) {
                    injected = true;
                    SearchActivityInjector injector = (SearchActivityInjector) generatedComponent();
                    BaseActivity activity = (SearchActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 25:
                if (!injected) {
                    injected = true;
                    SettingActivityInjector injector = (SettingActivityInjector) generatedComponent();
                    BaseActivity activity = (SettingActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 26:
                if (!injected) {
                    injected = true;
                    ShopCoinCatalogActivityInjector injector = (ShopCoinCatalogActivityInjector) generatedComponent();
                    BaseActivity activity = (ShopCoinCatalogActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            case 27:
                if (!injected) {
                    injected = true;
                    // Variant 27, SplashActivity, is the last named case.
                    SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
                    BaseActivity activity = (SplashActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
                break;
            default:
                if (!injected) {
                    // Any variant outside 0 to 27, for example 28, is treated as WebViewActivity;
                    // as the last label it needs no break.
                    injected = true;
                    WebViewActivityInjector injector = (WebViewActivityInjector) generatedComponent();
                    BaseActivity activity = (WebViewActivity) this;
                    SingletonComponentImpl singletonComponent = ((ActivityComponentBase) injector).singletonComponent;
                    activity.billingManager = (BillingManager) singletonComponent.billingManagerProvider.get();
                    activity.adsManager = (AdsManager) singletonComponent.adsManagerProvider.get();
                    activity.remoteConfig = (RemoteConfig) singletonComponent.remoteConfigProvider.get();
                }
        }
    }

    /**
     * The creation extras handed to the saved-state holder in initSavedStateHolder.
     */
    public final CreationExtras creationExtras() {
        // Returns this activity's getDefaultViewModelCreationExtras() at the moment of the call;
        // initSavedStateHolder reads it only when the holder is empty.
        return getDefaultViewModelCreationExtras();
    }

    /**
     * Registers the injection of this activity's fields: it runs when the activity gets its
     * context, inside super.onCreate. The number is the variant plus one.
     */
    static final class InjectionListener {
        /**
         * Static, so the activity is passed in rather than taken from an enclosing instance; in
         * this class it is called only from registerContextListener, which the constructor runs
         * once per activity.
         */
        static void register(HiltActivityBase<?> activity, int number) {
            // The lambda captures the activity and ignores the context; when the event fires,
            // injectMembers switches on the activity's variant to choose the injector.
            activity.addOnContextAvailableListener(context -> activity.injectMembers());
        }
    }

    /**
     * The activity's component manager (Hilt's ActivityComponentManager): component() gives the activity
     * component, savedStateHolder() the holder of the activity's saved-state creation extras.
     */
    static final class ComponentManager extends ActivityComponentManager {
        /**
         * Built together with the manager, so each manager, and with it each activity instance,
         * owns one holder that starts empty.
         */
        private final SavedStateHolder savedStateHolder = new SavedStateHolder();

        ComponentManager(Activity activity) {
            // Hilt's ActivityComponentManager keeps the activity and creates the activity
            // component from it when generatedComponent() is first called.
            super(activity);
        }

        Object component() {
            // ComponentManager is static, so this unqualified call is the inherited
            // ActivityComponentManager method, not the outer activity's generatedComponent(); the
            // outer method itself calls component() and would loop.
            return generatedComponent();
        }

        SavedStateHolder savedStateHolder() {
            // Returns the same holder on every call; initSavedStateHolder copies the reference
            // into the activity's field so that onDestroy can clear it without going through the
            // manager.
            return savedStateHolder;
        }
    }

    /**
     * Holds the activity's view-model creation extras from onCreate to onDestroy; isEmpty() tells that
     * none are held.
     */
    static final class SavedStateHolder {
        /**
         * Set by initSavedStateHolder and set back to null by onDestroy; null means nothing is
         * held.
         */
        CreationExtras extras;

        boolean isEmpty() {
            // Only a null test: a non-null CreationExtras counts as held even if it contains no
            // entries.
            return extras == null;
        }
    }
}
