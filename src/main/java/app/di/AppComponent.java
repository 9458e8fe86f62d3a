/*
 * Builds the app's object graph with Dagger's runtime helpers and hands it to MainActivity, its
 * fragments and dialogs, and the Firebase messaging service through dagger-android injectors. The
 * constructor runs initialize, which creates a Provider for each binding in dependency order.
 * Long-lived bindings are wrapped in DoubleCheck so they are built once and shared, and the view
 * model providers are collected into a read-only map behind one cached ViewModelFactory.
 * MainActivitySubcomponent keeps a class-keyed map of factory providers for its fragments and
 * dialogs and installs a DispatchingAndroidInjector on the activity. Each fragment's injector then
 * copies the shared objects it needs from the outer component's providers into that fragment's
 * public fields.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.elriren.realestate.MainActivity;
import com.elriren.realestate.REApp;
import com.elriren.realestate.SplashFragment;
import com.elriren.realestate.activity.ui.AlertsFragment;
import com.elriren.realestate.activity.ui.MyActivityFragment;
import com.elriren.realestate.common.vo.REUrlHelper;
import com.elriren.realestate.db.REDb;
import com.elriren.realestate.fcm.REFirebaseMessagingService;
import com.elriren.realestate.listing.ui.AlertCreateSuccessfulyFragment;
import com.elriren.realestate.listing.ui.AlertListingFragment;
import com.elriren.realestate.listing.ui.ContactFormFragment;
import com.elriren.realestate.listing.ui.ContactMultiLeadFragment;
import com.elriren.realestate.listing.ui.ContactedListingFragment;
import com.elriren.realestate.listing.ui.CreateAlertFragment;
import com.elriren.realestate.listing.ui.DiscardedPostingFragment;
import com.elriren.realestate.listing.ui.DrawLocationFragment;
import com.elriren.realestate.listing.ui.FavoritePostingFragment;
import com.elriren.realestate.listing.ui.FiltersFragment;
import com.elriren.realestate.listing.ui.HomeFragment;
import com.elriren.realestate.listing.ui.ListFeaturesFragment;
import com.elriren.realestate.listing.ui.NewSearchFragment;
import com.elriren.realestate.listing.ui.PostLeadFragment;
import com.elriren.realestate.listing.ui.PostMultiLeadFragment;
import com.elriren.realestate.listing.ui.ReportFragment;
import com.elriren.realestate.listing.ui.VerticalGalleryFragment;
import com.elriren.realestate.listing.ui.ViewedListingFragment;
import com.elriren.realestate.listing.ui.detail.FullScreenSlidePagerFragment;
import com.elriren.realestate.listing.ui.detail.PostingDetailFragment;
import com.elriren.realestate.listing.ui.feed.FeedFragment;
import com.elriren.realestate.onboarding.ui.AddressLocationFragment;
import com.elriren.realestate.onboarding.ui.ListFilterOptionFragment;
import com.elriren.realestate.onboarding.ui.ListPensionFragment;
import com.elriren.realestate.onboarding.ui.ListRealEstateTypesFragment;
import com.elriren.realestate.onboarding.ui.LocationFragment;
import com.elriren.realestate.onboarding.ui.LoginFragment;
import com.elriren.realestate.onboarding.ui.MultipleLocationsFragment;
import com.elriren.realestate.onboarding.ui.RegisterFragment;
import com.elriren.realestate.onboarding.ui.SuggestedLocationsFragment;
import com.elriren.realestate.onboarding.ui.WelcomeOnboarding;
import com.elriren.realestate.profile.ui.ChangePasswordFragment;
import com.elriren.realestate.profile.ui.MyProfileFragment;
import com.elriren.realestate.profile.ui.NotificationsFragment;
import com.elriren.realestate.profile.ui.PersonalDataFragment;

import activitylog.MyActivityViewModel;
import alertlist.AlertsListViewModel;
import alerts.AlertViewModel;
import contact.ContactDataRepository;
import contact.ContactStore;
import contact.ContactStoreProvider;
import contactdata.ContactRepository;
import app.observers.CredentialsProvider;
import core.DualDependencyProvider;
import core.SingleDependencyProvider;
import core.ViewStateViewModel;
import auth.storage.CredentialsStore;
import dialogs.AccountViewModel;
import dialogs.AskUserInfoDialog;
import dialogs.BroadSearchAlertDialog;
import dialogs.ContactAlertDialog;
import dialogs.DailyAlertDialogFragment;
import dialogs.DeleteAlertDialog;
import dialogs.DeleteAlertDialogFragment;
import dialogs.EmailPromptFragment;
import dialogs.FilterDialogFragment;
import dialogs.SortDialogFragment;
import dialogs.ImmediateAlertDialogFragment;
import dialogs.LikeDialog;
import dialogs.LikeViewModel;
import dialogs.MoreListDialog;
import dialogs.QuestionsStateFragment;
import dialogs.QuestionsSuccessDialog;
import dialogs.RecoverPasswordDialog;
import dialogs.RepositoryViewModel;
import dialogs.ViewModelWithRepository;
import dialogs.LogOutDialog;
import dialogs.AskUserInfoDialog2;
import dialogs.AskUserInfoFragment;
import discarded.DiscardedPostingsViewModel;
import app.viewmodel.ViewModelFactory;
import app.posting2.FloorPlanFragment;
import app.posting2.MapFragment;
import app.posting2.PhotoSlideFragment;
import app.posting2.VideoWebFragment;
import app.posting2.PostingGalleryFragment;
import app.posting2.StreetViewFragment;
import app.posting2.PostingVideosFragment;
import helper.ActivityHelper;
import listings.ListingsRepository;
import listings.ListingsRepositoryProvider;
import app.auction.AuctionFragment;
import app.listing.ui.FilterBuyFragment;
import app.auction.DevelopmentFragment;
import app.auction.LocationOnboardingFragment;
import app.auction.OnboardingPageFiveFragment;
import app.auction.OnboardingPageOneFragment;
import app.auction.TraspasoFragment;
import com.elriren.realestate.listing.ui.NewCreateAlertFragment;
import app.auction.SocialLoginFragment;
import app.auction.WelcomePageFourFragment;
import app.auction.WelcomeOnboardingPageTwoFragment;
import posting.AlertRemote;
import posting.PostingRepository;
import posting.PostingRepositoryProvider;
import remote.RemoteRepository;
import remote.RemoteRepositoryProvider;
import app.auction.BuyFilterFragment;
import app.listing.ui.FilterOptionsFragment2;
import app.listing.ui.FilterFragment;
import app.listing.ui.FilterOptionsFragment;
import app.listing.ui.ListingFragment;
import app.listing.ui.MapListingsFragment;
import app.listing.ui.DevelopmentFilterFragment;
import app.listing.ui.RecentFilterFragment;
import app.listing.ui.RentFilterFragment;
import app.listing.ui.ListFilterFragment;
import saved.ContactedListingViewModel;
import saved.FavoritePostingViewModel;
import saved.ListingsViewModel;
import saved.NotificationsViewModel;
import saved.ViewedListingHistoryViewModel;
import search.FilterResultsViewModel;
import search.HomeViewModel;
import app.listing.vm.ListFeaturesViewModel;
import search.ListingDetailsViewModel;
import search.MapSearchViewModel;
import search.QuadDependencyProvider;
import app.listing.vm.SearchFilterViewModel;
import search.ViewedListingViewModel;
import session.SessionManager;
import analytics.events.AnalyticsTracker;
import store.NetworkStore;
import app.config.UserConfig;
import support.NetworkClient;
import support.NetworkClientProvider;
import viewers.UsersViewersViewModel;
import viewmodels.ChangePasswordViewModel;
import viewmodels.ContactFormViewModel;
import viewmodels.ContactInfoViewModel;
import viewmodels.CreateAlertViewModel;
import viewmodels.DialogViewModel;
import viewmodels.ListingViewModel;
import viewmodels.LoginViewModel;
import viewmodels.MapListingsViewModel;
import viewmodels.PaymentViewModel;
import viewmodels.PaymentViewModelProvider;
import viewmodels.PendingViewModel;
import viewmodels.PersonalDataViewModel;
import viewmodels.PostingViewModel;
import viewmodels.ReportViewModel;
import viewmodels.TripleDependencyProvider;
import viewmodels.UserDataViewModel;
import viewmodel.RealEstateTypesViewModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * Root holder of every shared Provider. The nested injector classes are inner classes, so they
 * read these fields through the enclosing AppComponent. As a result, every injector made from one
 * AppComponent hands out that component's cached objects rather than building its own copies.
 */
public final class AppComponent {
    /**
     * Provider of the factory for MainActivitySubcomponent, built with this component so the
     * subcomponent can reach the fields below. Field initializers run before the constructor body,
     * so at this point every other provider field is still null.
     */
    public Provider<Object> mainActivityInjector =
            new MainActivityFactoryProvider(this);
    /**
     * Provider of the factory that injects REFirebaseMessagingService, built with this component.
     * Like the activity provider above, it is created before initialize has assigned any other
     * field.
     */
    public Provider<Object> firebaseServiceInjector =
            new FirebaseServiceFactoryProvider(this);
    /**
     * Holds the REApp passed to the constructor. InstanceFactory returns that same object on each
     * get(), so every binding built from the application shares one instance.
     */
    public Provider<REApp> application;
    /**
     * Shared SharedPreferences, built from the application by AppModuleDependentProvider and
     * cached by DoubleCheck. Several repositories and most injectors read it, and all of them
     * receive the same object.
     */
    public Provider<SharedPreferences> sharedPreferences;
    /**
     * SessionManager built from appModule alone and cached. authRepository, listingsRepository,
     * postingRepository, repositoryK, contactStore and viewedListingViewModel take it as an input.
     */
    public Provider<SessionManager> session;
    /**
     * Holds a CredentialsProvider built from sharedPreferences and session and cached. Injectors
     * store it in fields named credentialsProvider, analyticsTracker, analyticsSink, userSession,
     * imageLoader and sessionManager, so those fields all refer to this one object.
     */
    public Provider<CredentialsProvider> authRepository;
    /**
     * Holds the AnalyticsTracker, built from the application and cached. Injectors store it in
     * fields such as fbAnalytics, analytics, sessionTracker and loginRepository, and
     * ContactAlertDialog receives it through setTracker.
     */
    public Provider<AnalyticsTracker> settings;
    /**
     * REDb built from the application and cached, so listingsRepository, postingRepository,
     * contactRepository and contactStore all work on one database object.
     */
    public Provider<REDb> database;
    /**
     * NetworkClient shared by the remote, listings, posting, contact-store and repositoryK
     * bindings. It is cached so they all use the same client.
     */
    public Provider<NetworkClient> networkClient;
    /**
     * Retrofit instance built from appModule alone and cached; RemoteRepository takes it as an
     * input.
     */
    public Provider<retrofit2.Retrofit> retrofit;
    /**
     * Holds a Retrofit.Builder, built from appModule and authRepository and cached;
     * RemoteRepository takes it as an input.
     */
    public Provider<retrofit2.Retrofit.Builder> apiService;
    /**
     * OkHttpClient.Builder built from networkModule and cached; RemoteRepository takes it as an
     * input.
     */
    public Provider<okhttp3.OkHttpClient.Builder> httpClientBuilder;
    /**
     * RemoteRepository, which combines the four network bindings with authRepository. Many later
     * bindings depend on it, and NotificationsFragment and the messaging service receive it
     * directly.
     */
    public Provider<RemoteRepository> repository;
    /**
     * ListingsRepository, cached. Most of the listing and search view model providers below are
     * built on it.
     */
    public Provider<ListingsRepository> listingsRepository;
    /**
     * Provider of AlertsListViewModel. Like the other view model providers, it is not wrapped in
     * DoubleCheck, so this component does not cache what it returns; any reuse is up to the
     * provider itself.
     */
    public Provider<AlertsListViewModel> alertsProvider;
    /**
     * PostingRepository, cached. It feeds the posting, alert, account and profile view models
     * below.
     */
    public Provider<PostingRepository> postingRepository;
    /**
     * Holds the UserConfig, built from appModule and sharedPreferences and cached. Fragments store
     * it in a field named userConfig.
     */
    public Provider<UserConfig> locationRepository;
    public Provider<SearchFilterViewModel> searchFilterViewModel;
    public Provider<ListingDetailsViewModel> listingDetailsViewModel;
    public Provider<ListingViewModel> listingViewModel;
    public Provider<MapSearchViewModel> mapListingsProvider;
    public Provider<FilterResultsViewModel> filterResultsViewModel;
    public Provider<ContactFormViewModel> contactFormViewModel;
    public Provider<ListFeaturesViewModel> listFeaturesViewModel;
    public Provider<PendingViewModel> pendingViewModel;
    public Provider<HomeViewModel> homeViewModel;
    public Provider<PostingViewModel> postingViewModel;
    public Provider<ViewedListingViewModel> viewedListingViewModel;
    public Provider<LoginViewModel> loginViewModel;
    public Provider<UserDataViewModel> personalDataProvider;
    public Provider<MapListingsViewModel> mapListingsViewModel;
    public Provider<CreateAlertViewModel> createAlertViewModel;
    /**
     * Provider of ViewStateViewModel, built on listingsRepository and left unwrapped like the
     * other view model providers.
     */
    public Provider<ViewStateViewModel> viewStateProvider;
    public Provider<ChangePasswordViewModel> changePasswordViewModel;
    public Provider<ReportViewModel> reportViewModel;
    /**
     * ContactDataRepository built from networkClient, repository and session and cached;
     * personalDataViewModel and notificationsViewModel take it as an input.
     */
    public Provider<ContactDataRepository> repositoryK;
    public Provider<PersonalDataViewModel> personalDataViewModel;
    public Provider<FavoritePostingViewModel> favoritePostingViewModel;
    /**
     * ContactRepository built from dataModule, authRepository, database and sharedPreferences and
     * cached. It feeds discardedPostingsViewModel and the dialogs.LoginViewModel entry in the map.
     */
    public Provider<ContactRepository> contactRepository;
    public Provider<DiscardedPostingsViewModel> discardedPostingsViewModel;
    public Provider<AlertViewModel> alertViewModel;
    /**
     * CredentialsStore built from authRepository and sharedPreferences without DoubleCheck. Within
     * this class it only feeds myActivityViewModel.
     */
    public Provider<CredentialsStore> credentialsStore;
    public Provider<MyActivityViewModel> myActivityViewModel;
    /**
     * NetworkStore built from authRepository without DoubleCheck. Within this class it feeds
     * usersViewersViewModel.
     */
    public Provider<NetworkStore> networkStore;
    public Provider<UsersViewersViewModel> usersViewersViewModel;
    public Provider<AccountViewModel> accountViewModel;
    public Provider<ViewModelWithRepository> viewModelWithRepository;
    public Provider<DialogViewModel> dialogViewModel;
    public Provider<ContactedListingViewModel> contactedListingViewModel;
    public Provider<ViewedListingHistoryViewModel> viewedListingViewModelCc;
    /**
     * ContactStore built from the same base bindings as the repositories and cached;
     * notificationsViewModel takes it as an input.
     */
    public Provider<ContactStore> contactStore;
    public Provider<NotificationsViewModel> notificationsViewModel;
    /**
     * AlertRemote built from dataModule and authRepository and cached; contactInfoViewModel takes
     * it as an input.
     */
    public Provider<AlertRemote> alertRemote;
    public Provider<ContactInfoViewModel> contactInfoViewModel;
    public Provider<LikeViewModel> likeViewModel;
    public Provider<RepositoryViewModel> repositoryViewModel;
    public Provider<ListingsViewModel> listingsViewModel;
    /**
     * Read-only map from each view model class to its provider. It is fixed once initialize
     * finishes, and InstanceFactory hands back that same map on each get().
     */
    public Provider<Map<Class<? extends ViewModel>,
            Provider<ViewModel>>> viewModelProviders;
    /**
     * The one ViewModelFactory, built from the map provider and cached. MainActivity and the
     * fragments and dialogs that take a factory all receive this same object.
     */
    public Provider<ViewModelFactory> viewModelFactory;
    /**
     * REUrlHelper built from appModule and sharedPreferences and cached. Within this class, only
     * the injectors read it.
     */
    public Provider<REUrlHelper> urlHelper;

    // The tag parameter only marks this constructor and is not used.
    public AppComponent(AppModule appModule, NetworkModule networkModule, AppModule dataModule,
                        REApp app, AppComponentTag tag) {
        // All wiring happens here. The inner injector classes read fields that initialize sets, so
        // no injector may run before this constructor returns.
        initialize(appModule, networkModule, dataModule, app);
    }

    /**
     * Creates each Provider and stores it in a field, in dependency order. A provider built from
     * another field captures that field's value at that moment, so reading a field before its
     * assignment would pass a null Provider along. appModule and dataModule share a type but feed
     * different providers, so the constructor argument order decides which bindings each one
     * serves.
     */
    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModule, NetworkModule networkModule, AppModule dataModule,
                            REApp app) {
        // Fails at once with NullPointerException, carrying the given message, if no application
        // is passed, before any provider can capture it.
        Objects.requireNonNull(app, "instance cannot be null");
        // The chained assignment stores the InstanceFactory both in the field and in a raw local.
        // The raw local is then handed to the preferences provider on the next lines.
        Provider applicationInstance = this.application = InstanceFactory.create(app);
        // Scoped bindings are cached by wrapping their providers in DoubleCheck.
        Provider sharedPreferencesProvider =
                new AppModuleDependentProvider(appModule, applicationInstance, 2);
        // A provider that is already a DoubleCheck is kept as it is rather than wrapped a second time.
        // The same instanceof test guards every wrapped binding below.
        this.sharedPreferences = !(sharedPreferencesProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(sharedPreferencesProvider) : sharedPreferencesProvider;
        // SessionManager needs only appModule. It is created before authRepository, which takes it
        // as a dependency a few lines down.
        Provider sessionProvider = new AppModuleProvider(appModule, 0);
        if (!(sessionProvider instanceof DoubleCheck)) {
            sessionProvider = DoubleCheck.provider(sessionProvider);
        }
        this.session = sessionProvider;
        // Receives the already cached sharedPreferences and session providers. The
        // CredentialsProvider it builds therefore sees the same preferences and session objects as
        // the rest of the graph.
        Provider authRepositoryProvider =
                new DualDependencyProvider(this.sharedPreferences, this.session, 0);
        this.authRepository = !(authRepositoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(authRepositoryProvider) : authRepositoryProvider;
        // Builds the AnalyticsTracker from the application, using the same provider class as for
        // preferences but a different trailing argument.
        Provider settingsProvider = new AppModuleDependentProvider(appModule, this.application, 1);
        this.settings = !(settingsProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(settingsProvider) : settingsProvider;
        // Builds the database from the application and caches it, so later repositories share one
        // REDb.
        Provider databaseProvider = new AppModuleDependentProvider(appModule, this.application, 0);
        this.database = !(databaseProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(databaseProvider) : databaseProvider;
        // NetworkClientProvider.INSTANCE is a single shared provider object. The DoubleCheck wrap
        // makes the client it builds a single shared object too.
        Provider networkClientProvider = NetworkClientProvider.INSTANCE;
        this.networkClient = !(networkClientProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(networkClientProvider) : networkClientProvider;
        // Retrofit comes from appModule with no other binding as input.
        Provider retrofitProvider = new AppModuleProvider(appModule, 1);
        this.retrofit = !(retrofitProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(retrofitProvider) : retrofitProvider;
        // Takes authRepository, so authRepository must already be assigned above this line.
        Provider apiServiceProvider = new ApiServiceProvider(appModule, this.authRepository);
        this.apiService = !(apiServiceProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(apiServiceProvider) : apiServiceProvider;
        // networkModule is used only here, to build the OkHttpClient.Builder.
        Provider httpClientBuilderProvider = new HttpClientBuilderProvider(networkModule);
        this.httpClientBuilder = !(httpClientBuilderProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(httpClientBuilderProvider) : httpClientBuilderProvider;
        // Each argument is a DoubleCheck provider. The RemoteRepository therefore shares the same
        // client, Retrofit, builder and credentials as every other binding.
        Provider repositoryProvider =
                new RemoteRepositoryProvider(
                        this.networkClient,
                        this.retrofit,
                        this.apiService,
                        this.httpClientBuilder,
                        this.authRepository);
        this.repository = !(repositoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(repositoryProvider) : repositoryProvider;
        // Builds the listings repository from six cached bindings, including repository. It must
        // come after repository is assigned above.
        Provider listingsRepositoryProvider =
                new ListingsRepositoryProvider(
                        this.database,
                        this.repository,
                        this.networkClient,
                        this.authRepository,
                        this.sharedPreferences,
                        this.session);
        if (!(listingsRepositoryProvider instanceof DoubleCheck)) {
            listingsRepositoryProvider = DoubleCheck.provider(listingsRepositoryProvider);
        }
        this.listingsRepository = listingsRepositoryProvider;
        // Unwrapped, so this component does not cache the AlertsListViewModel it returns.
        this.alertsProvider =
                new SingleDependencyProvider(this.listingsRepository, 2);
        // PostingRepository takes eight inputs, including the application and settings. All of
        // them must already be assigned, which the order above ensures.
        Provider postingRepositoryProvider =
                new PostingRepositoryProvider(
                        this.application,
                        this.database,
                        this.networkClient,
                        this.repository,
                        this.session,
                        this.sharedPreferences,
                        this.authRepository,
                        this.settings);
        this.postingRepository = !(postingRepositoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(postingRepositoryProvider) : postingRepositoryProvider;
        // UserConfig is built from sharedPreferences, not from the application.
        Provider locationRepositoryProvider =
                new AppModuleDependentProvider(appModule, this.sharedPreferences, 4);
        this.locationRepository = !(locationRepositoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(locationRepositoryProvider) : locationRepositoryProvider;
        // From here the view model providers are assigned directly, without DoubleCheck. They read
        // the cached repositories above, so those must already be set.
        this.searchFilterViewModel =
                new QuadDependencyProvider(this.listingsRepository, this.postingRepository,
                        this.locationRepository, this.sharedPreferences, 0);
        // ListingDetailsViewModel takes the application and listingsRepository.
        this.listingDetailsViewModel =
                new DualDependencyProvider(this.application, this.listingsRepository, 8);
        // ListingViewModel takes both repositories and the application, so a new ListingViewModel
        // still shares the cached repositories.
        this.listingViewModel =
                new TripleDependencyProvider(this.postingRepository, this.listingsRepository,
                        this.application, 0);
        this.mapListingsProvider =
                new SingleDependencyProvider(this.listingsRepository, 17);
        this.filterResultsViewModel =
                new SingleDependencyProvider(this.listingsRepository, 18);
        // ContactFormViewModel is built on postingRepository alone.
        this.contactFormViewModel = new SingleDependencyProvider(this.postingRepository, 9);
        this.listFeaturesViewModel =
                new DualDependencyProvider(this.listingsRepository, this.application, 6);
        this.pendingViewModel =
                new SingleDependencyProvider(this.listingsRepository, 11);
        this.homeViewModel =
                new DualDependencyProvider(this.listingsRepository, this.application, 7);
        this.postingViewModel =
                new DualDependencyProvider(this.postingRepository, this.listingsRepository, 4);
        // ViewedListingViewModel is one of the few view model providers that also takes session,
        // along with listingsRepository and the application.
        this.viewedListingViewModel = new TripleDependencyProvider(this.listingsRepository,
                this.session, this.application, 1);
        this.loginViewModel = new SingleDependencyProvider(this.listingsRepository, 15);
        this.personalDataProvider = new SingleDependencyProvider(this.postingRepository, 13);
        this.mapListingsViewModel =
                new DualDependencyProvider(this.postingRepository, this.application, 2);
        this.createAlertViewModel = new SingleDependencyProvider(this.postingRepository, 10);
        this.viewStateProvider = new SingleDependencyProvider(this.listingsRepository, 0);
        this.changePasswordViewModel = new SingleDependencyProvider(this.postingRepository, 7);
        this.reportViewModel = new SingleDependencyProvider(this.postingRepository, 14);
        // repositoryK must be built and cached before personalDataViewModel and
        // notificationsViewModel, which take it on the lines below.
        Provider repositoryKProvider =
                new TripleDependencyProvider(this.networkClient, this.repository, this.session, 2);
        if (!(repositoryKProvider instanceof DoubleCheck)) {
            repositoryKProvider = DoubleCheck.provider(repositoryKProvider);
        }
        this.repositoryK = repositoryKProvider;
        // Reads repositoryK, which was assigned just above, so these two lines cannot be
        // reordered.
        this.personalDataViewModel =
                new DualDependencyProvider(this.postingRepository, this.repositoryK, 3);
        this.favoritePostingViewModel =
                new DualDependencyProvider(this.postingRepository, this.listingsRepository, 11);
        // The four-argument QuadDependencyProvider form with no trailing number, taking dataModule
        // first.
        Provider contactRepositoryProvider =
                new QuadDependencyProvider(dataModule, this.authRepository, this.database,
                        this.sharedPreferences);
        if (!(contactRepositoryProvider instanceof DoubleCheck)) {
            contactRepositoryProvider = DoubleCheck.provider(contactRepositoryProvider);
        }
        this.contactRepository = contactRepositoryProvider;
        // DiscardedPostingsViewModel takes contactRepository rather than a listings or posting
        // repository, so contactRepository must be assigned first.
        this.discardedPostingsViewModel =
                new DualDependencyProvider(this.contactRepository, this.authRepository, 1);
        this.alertViewModel = new SingleDependencyProvider(this.postingRepository, 1);
        // Unwrapped, so myActivityViewModel's provider reaches the CredentialsStore only through
        // this provider.
        this.credentialsStore =
                new DualDependencyProvider(this.authRepository, this.sharedPreferences, 5);
        // Built on credentialsStore, so it must follow that assignment.
        this.myActivityViewModel = new SingleDependencyProvider(this.credentialsStore, 16);
        this.networkStore = new SingleDependencyProvider(this.authRepository, 19);
        // Built on networkStore, assigned on the previous line.
        this.usersViewersViewModel = new SingleDependencyProvider(this.networkStore, 20);
        this.accountViewModel = new SingleDependencyProvider(this.postingRepository, 3);
        this.viewModelWithRepository = new SingleDependencyProvider(this.postingRepository, 5);
        this.dialogViewModel = new SingleDependencyProvider(this.listingsRepository, 12);
        this.contactedListingViewModel =
                new DualDependencyProvider(this.postingRepository, this.listingsRepository, 10);
        this.viewedListingViewModelCc =
                new DualDependencyProvider(this.postingRepository, this.listingsRepository, 12);
        // ContactStore takes seven inputs, all assigned earlier.
        Provider contactStoreProvider =
                new ContactStoreProvider(this.application, this.database, this.networkClient,
                        this.repository, this.session, this.sharedPreferences,
                        this.authRepository);
        this.contactStore = !(contactStoreProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(contactStoreProvider) : contactStoreProvider;
        // NotificationsViewModel takes four inputs: postingRepository, authRepository,
        // contactStore and repositoryK. All of them must be assigned before this line.
        this.notificationsViewModel =
                new QuadDependencyProvider(this.postingRepository, this.authRepository,
                        this.contactStore, this.repositoryK, 1);
        // Two-argument AppModuleDependentProvider form, taking dataModule and authRepository.
        Provider alertRemoteProvider = new AppModuleDependentProvider(dataModule, this.authRepository);
        if (!(alertRemoteProvider instanceof DoubleCheck)) {
            alertRemoteProvider = DoubleCheck.provider(alertRemoteProvider);
        }
        this.alertRemote = alertRemoteProvider;
        // ContactInfoViewModel is built on alertRemote, assigned just above.
        this.contactInfoViewModel = new SingleDependencyProvider(this.alertRemote, 8);
        this.likeViewModel = new SingleDependencyProvider(this.postingRepository, 4);
        this.repositoryViewModel = new SingleDependencyProvider(this.listingsRepository, 6);
        this.listingsViewModel =
                new DualDependencyProvider(this.postingRepository, this.listingsRepository, 9);
        // Builds the map that ViewModelFactory reads. The expected size is only a capacity hint;
        // the LinkedHashMap grows as needed and keeps insertion order.
        LinkedHashMap map = DaggerCollections.newLinkedHashMapWithExpectedSize(36);
        // Each put wraps its field in Objects.requireNonNull. A view model field left unassigned
        // above fails here with NullPointerException "provider", not later when a screen asks for
        // it.
        map.put(AlertsListViewModel.class, Objects.requireNonNull(this.alertsProvider, "provider"));
        map.put(SearchFilterViewModel.class,
                Objects.requireNonNull(this.searchFilterViewModel, "provider"));
        map.put(ListingDetailsViewModel.class,
                Objects.requireNonNull(this.listingDetailsViewModel, "provider"));
        map.put(ListingViewModel.class, Objects.requireNonNull(this.listingViewModel, "provider"));
        map.put(MapSearchViewModel.class,
                Objects.requireNonNull(this.mapListingsProvider, "provider"));
        map.put(FilterResultsViewModel.class,
                Objects.requireNonNull(this.filterResultsViewModel, "provider"));
        map.put(ContactFormViewModel.class,
                Objects.requireNonNull(this.contactFormViewModel, "provider"));
        map.put(ListFeaturesViewModel.class,
                Objects.requireNonNull(this.listFeaturesViewModel, "provider"));
        map.put(PendingViewModel.class, Objects.requireNonNull(this.pendingViewModel, "provider"));
        map.put(HomeViewModel.class, Objects.requireNonNull(this.homeViewModel, "provider"));
        map.put(PostingViewModel.class, Objects.requireNonNull(this.postingViewModel, "provider"));
        map.put(ViewedListingViewModel.class,
                Objects.requireNonNull(this.viewedListingViewModel, "provider"));
        map.put(LoginViewModel.class, Objects.requireNonNull(this.loginViewModel, "provider"));
        // PaymentViewModel has no field in this class. Its entry is the shared
        // PaymentViewModelProvider.INSTANCE, added without the null check.
        map.put(PaymentViewModel.class, PaymentViewModelProvider.INSTANCE);
        map.put(UserDataViewModel.class,
                Objects.requireNonNull(this.personalDataProvider, "provider"));
        map.put(MapListingsViewModel.class,
                Objects.requireNonNull(this.mapListingsViewModel, "provider"));
        map.put(CreateAlertViewModel.class,
                Objects.requireNonNull(this.createAlertViewModel, "provider"));
        map.put(ViewStateViewModel.class,
                Objects.requireNonNull(this.viewStateProvider, "provider"));
        map.put(ChangePasswordViewModel.class,
                Objects.requireNonNull(this.changePasswordViewModel, "provider"));
        map.put(ReportViewModel.class, Objects.requireNonNull(this.reportViewModel, "provider"));
        map.put(PersonalDataViewModel.class,
                Objects.requireNonNull(this.personalDataViewModel, "provider"));
        map.put(FavoritePostingViewModel.class,
                Objects.requireNonNull(this.favoritePostingViewModel, "provider"));
        map.put(DiscardedPostingsViewModel.class,
                Objects.requireNonNull(this.discardedPostingsViewModel, "provider"));
        map.put(AlertViewModel.class, Objects.requireNonNull(this.alertViewModel, "provider"));
        map.put(MyActivityViewModel.class,
                Objects.requireNonNull(this.myActivityViewModel, "provider"));
        map.put(UsersViewersViewModel.class,
                Objects.requireNonNull(this.usersViewersViewModel, "provider"));
        map.put(AccountViewModel.class, Objects.requireNonNull(this.accountViewModel, "provider"));
        map.put(ViewModelWithRepository.class,
                Objects.requireNonNull(this.viewModelWithRepository, "provider"));
        map.put(DialogViewModel.class, Objects.requireNonNull(this.dialogViewModel, "provider"));
        map.put(ContactedListingViewModel.class,
                Objects.requireNonNull(this.contactedListingViewModel, "provider"));
        map.put(ViewedListingHistoryViewModel.class,
                Objects.requireNonNull(this.viewedListingViewModelCc, "provider"));
        map.put(NotificationsViewModel.class,
                Objects.requireNonNull(this.notificationsViewModel, "provider"));
        map.put(ContactInfoViewModel.class,
                Objects.requireNonNull(this.contactInfoViewModel, "provider"));
        map.put(LikeViewModel.class, Objects.requireNonNull(this.likeViewModel, "provider"));
        map.put(RepositoryViewModel.class,
                Objects.requireNonNull(this.repositoryViewModel, "provider"));
        map.put(ListingsViewModel.class, Objects.requireNonNull(this.listingsViewModel, "provider"));
        // The entries from here on create their providers inline instead of storing them in
        // fields. They can only be reached through this map.
        map.put(RealEstateTypesViewModel.class, new SingleDependencyProvider(this.listingsRepository, 25));
        map.put(app.viewmodel.RecentFiltersViewModel.class, new SingleDependencyProvider(this.listingsRepository, 24));
        // dialogs.LoginViewModel is a different class from the imported viewmodels.LoginViewModel
        // keyed above, so both entries stay in the map. This one is built on contactRepository.
        map.put(dialogs.LoginViewModel.class, new SingleDependencyProvider(this.contactRepository, 26));
        map.put(viewmodels.SuggestedLocationsViewModel.class, new SingleDependencyProvider(this.listingsRepository, 22));
        map.put(viewmodels.MultipleLocationsViewModel.class, new SingleDependencyProvider(this.listingsRepository, 23));
        // Constructor reference cast to a raw Provider. Each get() runs new, so each request
        // yields a new rb.DrawLocationViewModel.
        map.put(rb.DrawLocationViewModel.class, (Provider) rb.DrawLocationViewModel::new);
        // The map is wrapped with Collections.unmodifiableMap before it is stored, so the factory
        // cannot add or remove entries. Asking the map for a class that is not listed returns
        // null.
        Provider viewModelMap = this.viewModelProviders = (Provider) InstanceFactory.create(Collections.unmodifiableMap(map));
        // ViewModelFactory's provider takes the map provider as its one input.
        Provider viewModelFactoryProvider = new SingleDependencyProvider(viewModelMap, 21);
        // Cached, so the factory is created on first use and every injector below receives that
        // same object.
        this.viewModelFactory = !(viewModelFactoryProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(viewModelFactoryProvider) : viewModelFactoryProvider;
        // Assigned last. Within this class only the injectors read urlHelper, and they run after
        // the constructor returns.
        Provider urlHelperProvider = new AppModuleDependentProvider(appModule, this.sharedPreferences, 3);
        this.urlHelper = !(urlHelperProvider instanceof DoubleCheck)
                ? DoubleCheck.provider(urlHelperProvider) : urlHelperProvider;
    }

    /**
     * Returns a read-only map from MainActivity and REFirebaseMessagingService to their factory
     * providers, in insertion order. Fragment and dialog entries live in
     * MainActivitySubcomponent.injectorMap instead.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(2);
        map.put(MainActivity.class, mainActivityInjector);
        map.put(REFirebaseMessagingService.class, firebaseServiceInjector);
        return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
    }

    /**
     * Injects a REFirebaseMessagingService. inject(Object) casts its argument, so passing any other
     * type throws ClassCastException.
     */
    public final class FirebaseServiceInjector implements AndroidInjector {
        public FirebaseServiceInjector(REFirebaseMessagingService service) {
        }

        @Override
        public void inject(Object instance) {
            injectREFirebaseMessagingService(
                    (REFirebaseMessagingService) instance);
        }

        /**
         * Fills the service's four fields from cached providers: RemoteRepository,
         * SharedPreferences, SessionManager and AnalyticsTracker. The service therefore shares
         * those objects with the activity and fragments.
         */
        private REFirebaseMessagingService injectREFirebaseMessagingService(REFirebaseMessagingService
                                                                                    instance) {
            instance.repository = repository.get();
            instance.sharedPreferences = sharedPreferences.get();
            instance.session = session.get();
            instance.settings = settings.get();
            return instance;
        }
    }

    /**
     * Factory for REFirebaseMessagingService injectors. Each create call returns a new injector
     * for the given service.
     */
    public final class FirebaseServiceInjectorFactory implements AndroidInjector.Factory {
        public FirebaseServiceInjectorFactory(FirebaseServiceInjectorFactoryTag tag) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A null instance throws NullPointerException here, and an object of another class
            // throws ClassCastException from the cast.
            return new FirebaseServiceInjector(
                    Objects.requireNonNull((REFirebaseMessagingService) instance));
        }
    }

    /**
     * Injector for one MainActivity. It keeps the activity it was created for and a factory
     * provider for each listed fragment and dialog class. As an inner class, it reads the
     * enclosing AppComponent's shared providers.
     */
    public final class MainActivitySubcomponent implements AndroidInjector {
        /**
         * The activity passed to the constructor. ActivityHelper is built from it during
         * injection.
         */
        public final MainActivity activity;
        /**
         * There is one provider field per fragment or dialog factory. Each is created in the
         * constructor and registered under a class key in injectorMap. Several field names differ
         * from the class they are keyed under, so read injectorMap to see which class each one
         * serves.
         */
        public Provider<Object> splashFragmentSubcomponentFactoryProvider;
        public Provider<Object> welcomeOnboardingSubcomponentFactoryProvider;
        public Provider<Object> onboardingPageOneFragmentSubcomponentFactoryProvider;
        public Provider<Object> welcomePageTwoFragmentSubcomponentFactoryProvider;
        public Provider<Object> locationOnboardingFragmentSubcomponentFactoryProvider;
        public Provider<Object> welcomePageFourFragmentSubcomponentFactoryProvider;
        public Provider<Object> onboardingPageFiveFragmentSubcomponentFactoryProvider;
        public Provider<Object> listRealEstateTypesFragmentSubcomponentFactoryProvider;
        public Provider<Object> buyFragmentSubcomponentFactoryProvider;
        public Provider<Object> rentFragmentSubcomponentFactoryProvider;
        public Provider<Object> developmentFragmentSubcomponentFactoryProvider;
        public Provider<Object> verticalFiltersFragmentSubcomponentFactoryProvider;
        public Provider<Object> locationFragmentSubcomponentFactoryProvider;
        public Provider<Object> listingFragmentSubcomponentFactoryProvider;
        public Provider<Object> loginFragmentSubcomponentFactoryProvider;
        public Provider<Object> registerFragmentSubcomponentFactoryProvider;
        public Provider<Object> listPensionFragmentSubcomponentFactoryProvider;
        public Provider<Object> contactFormFragmentSubcomponentFactoryProvider;
        public Provider<Object> postLeadFragmentSubcomponentFactoryProvider;
        public Provider<Object> postMultiLeadFragmentSubcomponentFactoryProvider;
        public Provider<Object> filterOptionsFragmentSubcomponentFactoryProvider;
        public Provider<Object> newSearchFragmentSubcomponentFactoryProvider;
        public Provider<Object> buyFilterFragmentSubcomponentFactoryProvider;
        public Provider<Object> rentFilterFragmentSubcomponentFactoryProvider;
        public Provider<Object> contactMultiLeadFragmentSubcomponentFactoryProvider;
        public Provider<Object> filterFragmentSubcomponentFactoryProvider;
        public Provider<Object> listFeaturesFragmentSubcomponentFactoryProvider;
        public Provider<Object> moreFilterOptionsFragmentSubcomponentFactoryProvider;
        public Provider<Object> listFilterOptionFragmentSubcomponentFactoryProvider;
        public Provider<Object> multipleLocationsFragmentSubcomponentFactoryProvider;
        public Provider<Object> suggestedLocationsFragmentSubcomponentFactoryProvider;
        public Provider<Object> postingDetailFragmentSubcomponentFactoryProvider;
        public Provider<Object> drawLocationFragmentSubcomponentFactoryProvider;
        public Provider<Object> addressLocationFragmentSubcomponentFactoryProvider;
        public Provider<Object> filtersFragmentSubcomponentFactoryProvider;
        public Provider<Object> homeFragmentSubcomponentFactoryProvider;
        public Provider<Object> feedFragmentSubcomponentFactoryProvider;
        public Provider<Object> mapListingsFragmentSubcomponentFactoryProvider;
        public Provider<Object> recentFilterFragmentSubcomponentFactoryProvider;
        public Provider<Object> mapFragmentSubcomponentFactoryProvider;
        public Provider<Object> floorPlanFragmentSubcomponentFactoryProvider;
        public Provider<Object> postingPhotoFragmentSubcomponentFactoryProvider;
        public Provider<Object> postingVideosFragmentSubcomponentFactoryProvider;
        public Provider<Object> createAlertFragmentSubcomponentFactoryProvider;
        public Provider<Object> alertCreateSuccessfulyFragmentSubcomponentFactoryProvider;
        public Provider<Object> changePasswordFragmentSubcomponentFactoryProvider;
        public Provider<Object> notificationsFragmentSubcomponentFactoryProvider;
        public Provider<Object> personalDataFragmentSubcomponentFactoryProvider;
        public Provider<Object> fullScreenSlidePagerFragmentSubcomponentFactoryProvider;
        public Provider<Object> photoSlideFragmentSubcomponentFactoryProvider;
        public Provider<Object> postingGalleryFragmentSubcomponentFactoryProvider;
        public Provider<Object> verticalGalleryFragmentSubcomponentFactoryProvider;
        public Provider<Object> reportFragmentSubcomponentFactoryProvider;
        public Provider<Object> favoritePostingFragmentSubcomponentFactoryProvider;
        public Provider<Object> discardedPostingFragmentSubcomponentFactoryProvider;
        public Provider<Object> wt2FragmentSubcomponentFactoryProvider;
        public Provider<Object> askUserInfoDialogSubcomponentFactoryProvider;
        public Provider<Object> emailPromptFragmentSubcomponentFactoryProvider;
        public Provider<Object> alertsFragmentSubcomponentFactoryProvider;
        public Provider<Object> filterDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> userInfoDialogSubcomponentFactoryProvider;
        public Provider<Object> likeDialogSubcomponentFactoryProvider;
        public Provider<Object> gradleDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> contactedListingFragmentSubcomponentFactoryProvider;
        public Provider<Object> viewedListingFragmentSubcomponentFactoryProvider;
        public Provider<Object> postingDetailPageFragmentSubcomponentFactoryProvider;
        public Provider<Object> myProfileFragmentSubcomponentFactoryProvider;
        public Provider<Object> myActivityFragmentSubcomponentFactoryProvider;
        public Provider<Object> traspasoFragmentSubcomponentFactoryProvider;
        public Provider<Object> auctionFragmentSubcomponentFactoryProvider;
        public Provider<Object> moreListDialogSubcomponentFactoryProvider;
        public Provider<Object> secondaryFilterOptionsFragmentSubcomponentFactoryProvider;
        public Provider<Object> extraFilterOptionsFragmentSubcomponentFactoryProvider;
        public Provider<Object> recoverPasswordDialogSubcomponentFactoryProvider;
        public Provider<Object> secondaryFilterDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> alertListingFragmentSubcomponentFactoryProvider;
        public Provider<Object> userInfoPromptDialogSubcomponentFactoryProvider;
        public Provider<Object> dailyAlertDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> immediateAlertDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> deleteAlertDialogFragmentSubcomponentFactoryProvider;
        public Provider<Object> deleteAlertDialogSubcomponentFactoryProvider;
        public Provider<Object> contactAlertDialogSubcomponentFactoryProvider;
        public Provider<Object> broadSearchAlertDialogSubcomponentFactoryProvider;
        public Provider<Object> questionsSuccessDialogSubcomponentFactoryProvider;
        public Provider<Object> questionsStateFragmentSubcomponentFactoryProvider;

        /**
         * Creates all the factory providers up front, passing this so the injectors they build can
         * read the activity and the outer providers.
         */
        public MainActivitySubcomponent(MainActivity activity, MainActivitySubcomponentTag tag) {
            this.activity = activity;
            this.splashFragmentSubcomponentFactoryProvider =
                    new SplashFragmentFactoryProvider(this);
            this.welcomeOnboardingSubcomponentFactoryProvider =
                    new WelcomeOnboardingFactoryProvider(this);
            this.onboardingPageOneFragmentSubcomponentFactoryProvider =
                    new OnboardingPageOneFragmentFactoryProvider(this);
            this.welcomePageTwoFragmentSubcomponentFactoryProvider =
                    new WelcomePageTwoFragmentFactoryProvider(this);
            this.locationOnboardingFragmentSubcomponentFactoryProvider =
                    new LocationOnboardingFragmentFactoryProvider(this);
            this.welcomePageFourFragmentSubcomponentFactoryProvider =
                    new WelcomePageFourFragmentFactoryProvider(this);
            this.onboardingPageFiveFragmentSubcomponentFactoryProvider =
                    new OnboardingPageFiveFragmentFactoryProvider(this);
            this.listRealEstateTypesFragmentSubcomponentFactoryProvider =
                    new ListRealEstateTypesFragmentFactoryProvider(this);
            this.buyFragmentSubcomponentFactoryProvider = new BuyFragmentFactoryProvider(this);
            this.rentFragmentSubcomponentFactoryProvider = new RentFragmentFactoryProvider(this);
            this.developmentFragmentSubcomponentFactoryProvider =
                    new DevelopmentFragmentFactoryProvider(this);
            this.verticalFiltersFragmentSubcomponentFactoryProvider =
                    new VerticalFiltersFragmentFactoryProvider(this);
            this.locationFragmentSubcomponentFactoryProvider =
                    new LocationFragmentFactoryProvider(this);
            this.listingFragmentSubcomponentFactoryProvider =
                    new ListingFragmentFactoryProvider(this);
            this.loginFragmentSubcomponentFactoryProvider = new LoginFragmentFactoryProvider(this);
            this.registerFragmentSubcomponentFactoryProvider =
                    new RegisterFragmentFactoryProvider(this);
            this.listPensionFragmentSubcomponentFactoryProvider =
                    new ListPensionFragmentFactoryProvider(this);
            this.contactFormFragmentSubcomponentFactoryProvider =
                    new ContactFormFragmentFactoryProvider(this);
            this.postLeadFragmentSubcomponentFactoryProvider =
                    new PostLeadFragmentFactoryProvider(this);
            this.postMultiLeadFragmentSubcomponentFactoryProvider =
                    new PostMultiLeadFragmentFactoryProvider(this);
            this.filterOptionsFragmentSubcomponentFactoryProvider =
                    new FilterOptionsFragmentFactoryProvider(this);
            this.newSearchFragmentSubcomponentFactoryProvider =
                    new NewSearchFragmentFactoryProvider(this);
            this.buyFilterFragmentSubcomponentFactoryProvider =
                    new BuyFilterFragmentFactoryProvider(this);
            this.rentFilterFragmentSubcomponentFactoryProvider =
                    new RentFilterFragmentFactoryProvider(this);
            this.contactMultiLeadFragmentSubcomponentFactoryProvider =
                    new ContactMultiLeadFragmentFactoryProvider(this);
            this.filterFragmentSubcomponentFactoryProvider = new FilterFragmentFactoryProvider(this);
            this.listFeaturesFragmentSubcomponentFactoryProvider =
                    new ListFeaturesFragmentFactoryProvider(this);
            this.moreFilterOptionsFragmentSubcomponentFactoryProvider =
                    new MoreFilterOptionsFragmentFactoryProvider(this);
            this.listFilterOptionFragmentSubcomponentFactoryProvider =
                    new ListFilterOptionFragmentFactoryProvider(this);
            this.multipleLocationsFragmentSubcomponentFactoryProvider =
                    new MultipleLocationsFragmentFactoryProvider(this);
            this.suggestedLocationsFragmentSubcomponentFactoryProvider =
                    new SuggestedLocationsFragmentFactoryProvider(this);
            this.postingDetailFragmentSubcomponentFactoryProvider =
                    new PostingDetailFragmentFactoryProvider(this);
            this.drawLocationFragmentSubcomponentFactoryProvider =
                    new DrawLocationFragmentFactoryProvider(this);
            this.addressLocationFragmentSubcomponentFactoryProvider =
                    new AddressLocationFragmentFactoryProvider(this);
            this.filtersFragmentSubcomponentFactoryProvider =
                    new FiltersFragmentFactoryProvider(this);
            this.homeFragmentSubcomponentFactoryProvider = new HomeFragmentFactoryProvider(this);
            this.feedFragmentSubcomponentFactoryProvider = new FeedFragmentFactoryProvider(this);
            this.mapListingsFragmentSubcomponentFactoryProvider =
                    new MapListingsFragmentFactoryProvider(this);
            this.recentFilterFragmentSubcomponentFactoryProvider =
                    new RecentFilterFragmentFactoryProvider(this);
            this.mapFragmentSubcomponentFactoryProvider = new MapFragmentFactoryProvider(this);
            this.floorPlanFragmentSubcomponentFactoryProvider =
                    new FloorPlanFragmentFactoryProvider(this);
            this.postingPhotoFragmentSubcomponentFactoryProvider =
                    new PostingPhotoFragmentFactoryProvider(this);
            this.postingVideosFragmentSubcomponentFactoryProvider =
                    new PostingVideosFragmentFactoryProvider(this);
            this.createAlertFragmentSubcomponentFactoryProvider =
                    new CreateAlertFragmentFactoryProvider(this);
            this.alertCreateSuccessfulyFragmentSubcomponentFactoryProvider =
                    new AlertCreateSuccessfulyFragmentFactoryProvider(this);
            this.changePasswordFragmentSubcomponentFactoryProvider =
                    new ChangePasswordFragmentFactoryProvider(this);
            this.notificationsFragmentSubcomponentFactoryProvider =
                    new NotificationsFragmentFactoryProvider(this);
            this.personalDataFragmentSubcomponentFactoryProvider =
                    new PersonalDataFragmentFactoryProvider(this);
            this.fullScreenSlidePagerFragmentSubcomponentFactoryProvider =
                    new FullScreenSlidePagerFragmentFactoryProvider(this);
            this.photoSlideFragmentSubcomponentFactoryProvider =
                    new PhotoSlideFragmentFactoryProvider(this);
            this.postingGalleryFragmentSubcomponentFactoryProvider =
                    new PostingGalleryFragmentFactoryProvider(this);
            this.verticalGalleryFragmentSubcomponentFactoryProvider =
                    new VerticalGalleryFragmentFactoryProvider(this);
            this.reportFragmentSubcomponentFactoryProvider = new ReportFragmentFactoryProvider(this);
            this.favoritePostingFragmentSubcomponentFactoryProvider =
                    new FavoritePostingFragmentFactoryProvider(this);
            this.discardedPostingFragmentSubcomponentFactoryProvider =
                    new DiscardedPostingFragmentFactoryProvider(this);
            this.wt2FragmentSubcomponentFactoryProvider = new WT2FragmentFactoryProvider(this);
            this.askUserInfoDialogSubcomponentFactoryProvider =
                    new AskUserInfoDialogFactoryProvider(this);
            this.emailPromptFragmentSubcomponentFactoryProvider =
                    new EmailPromptFragmentFactoryProvider(this);
            this.alertsFragmentSubcomponentFactoryProvider = new AlertsFragmentFactoryProvider(this);
            this.filterDialogFragmentSubcomponentFactoryProvider =
                    new FilterDialogFragmentFactoryProvider(this);
            this.userInfoDialogSubcomponentFactoryProvider = new UserInfoDialogFactoryProvider(this);
            this.likeDialogSubcomponentFactoryProvider = new LikeDialogFactoryProvider(this);
            this.gradleDialogFragmentSubcomponentFactoryProvider =
                    new GradleDialogFragmentFactoryProvider(this);
            this.contactedListingFragmentSubcomponentFactoryProvider =
                    new ContactedListingFragmentFactoryProvider(this);
            this.viewedListingFragmentSubcomponentFactoryProvider =
                    new ViewedListingFragmentFactoryProvider(this);
            this.postingDetailPageFragmentSubcomponentFactoryProvider =
                    new PostingDetailPageFragmentFactoryProvider(this);
            this.myProfileFragmentSubcomponentFactoryProvider =
                    new MyProfileFragmentFactoryProvider(this);
            this.myActivityFragmentSubcomponentFactoryProvider =
                    new MyActivityFragmentFactoryProvider(this);
            this.traspasoFragmentSubcomponentFactoryProvider =
                    new TraspasoFragmentFactoryProvider(this);
            this.auctionFragmentSubcomponentFactoryProvider =
                    new AuctionFragmentFactoryProvider(this);
            this.moreListDialogSubcomponentFactoryProvider = new MoreListDialogFactoryProvider(this);
            this.secondaryFilterOptionsFragmentSubcomponentFactoryProvider =
                    new SecondaryFilterOptionsFragmentFactoryProvider(this);
            this.extraFilterOptionsFragmentSubcomponentFactoryProvider =
                    new ExtraFilterOptionsFragmentFactoryProvider(this);
            this.recoverPasswordDialogSubcomponentFactoryProvider =
                    new RecoverPasswordDialogFactoryProvider(this);
            this.secondaryFilterDialogFragmentSubcomponentFactoryProvider =
                    new SecondaryFilterDialogFragmentFactoryProvider(this);
            this.alertListingFragmentSubcomponentFactoryProvider =
                    new AlertListingFragmentFactoryProvider(this);
            this.userInfoPromptDialogSubcomponentFactoryProvider =
                    new UserInfoPromptDialogFactoryProvider(this);
            this.dailyAlertDialogFragmentSubcomponentFactoryProvider =
                    new DailyAlertDialogFragmentFactoryProvider(this);
            this.immediateAlertDialogFragmentSubcomponentFactoryProvider =
                    new ImmediateAlertDialogFragmentFactoryProvider(this);
            this.deleteAlertDialogFragmentSubcomponentFactoryProvider =
                    new DeleteAlertDialogFragmentFactoryProvider(this);
            this.deleteAlertDialogSubcomponentFactoryProvider =
                    new DeleteAlertDialogFactoryProvider(this);
            this.contactAlertDialogSubcomponentFactoryProvider =
                    new ContactAlertDialogFactoryProvider(this);
            this.broadSearchAlertDialogSubcomponentFactoryProvider =
                    new BroadSearchAlertDialogFactoryProvider(this);
            this.questionsSuccessDialogSubcomponentFactoryProvider =
                    new QuestionsSuccessDialogFactoryProvider(this);
            this.questionsStateFragmentSubcomponentFactoryProvider =
                    new QuestionsStateFragmentFactoryProvider(this);
        }

        /**
         * Casts to MainActivity, so passing any other object throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectMainActivity((MainActivity) instance);
        }

        /**
         * Installs a DispatchingAndroidInjector over this subcomponent's class-keyed map, with an
         * empty second map, so fragments and dialogs are found only by their class. It then fills
         * the activity's credentials provider, helper, view model factory, preferences and
         * analytics tracker from the outer cached providers.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            Map injectors = this.injectorMap();
            Map emptyInjectors = Collections.emptyMap();
            // DispatchingAndroidInjector looks up a factory by the runtime class of the object it
            // injects, so each concrete fragment or dialog class needs its own key in injectorMap.
            instance.androidInjector = new DispatchingAndroidInjector<>(injectors, emptyInjectors);
            instance.authRepository = authRepository.get();
            // ActivityHelper is built from the activity captured in the constructor, not from
            // instance. The two are the same object only when inject is called on the activity
            // this subcomponent was created for.
            ActivityHelper activityHelper = new ActivityHelper(
                    this.activity,
                    sharedPreferences.get());
            settings.get();
            instance.activityHelper = activityHelper;
            // The cached factory, the same object each fragment injected below receives.
            instance.viewModelFactory = viewModelFactory.get();
            // Cached by DoubleCheck, so this is the same SharedPreferences object that was handed
            // to ActivityHelper above.
            instance.sharedPreferences = sharedPreferences.get();
            instance.settings = settings.get();
            return instance;
        }

        /**
         * Class-keyed table for the dispatcher. It repeats the two top-level entries and adds the
         * fragment and dialog factories. A class missing from this table has no factory here, and
         * dagger-android refuses to inject it through this activity's injector.
         */
        private Map injectorMap() {
            Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(87);
            map.put(MainActivity.class, mainActivityInjector);
            map.put(REFirebaseMessagingService.class, firebaseServiceInjector);
            map.put(SplashFragment.class, this.splashFragmentSubcomponentFactoryProvider);
            map.put(WelcomeOnboarding.class, this.welcomeOnboardingSubcomponentFactoryProvider);
            map.put(OnboardingPageOneFragment.class,
                    this.onboardingPageOneFragmentSubcomponentFactoryProvider);
            map.put(WelcomeOnboardingPageTwoFragment.class,
                    this.welcomePageTwoFragmentSubcomponentFactoryProvider);
            map.put(LocationOnboardingFragment.class,
                    this.locationOnboardingFragmentSubcomponentFactoryProvider);
            map.put(WelcomePageFourFragment.class,
                    this.welcomePageFourFragmentSubcomponentFactoryProvider);
            map.put(OnboardingPageFiveFragment.class,
                    this.onboardingPageFiveFragmentSubcomponentFactoryProvider);
            map.put(ListRealEstateTypesFragment.class,
                    this.listRealEstateTypesFragmentSubcomponentFactoryProvider);
            // FilterBuyFragment is served by the provider stored in
            // buyFragmentSubcomponentFactoryProvider.
            map.put(FilterBuyFragment.class, this.buyFragmentSubcomponentFactoryProvider);
            // The fully qualified app.auction.RentFilterFragment is a different class from the
            // imported RentFilterFragment keyed further down, so both entries are kept.
            map.put(app.auction.RentFilterFragment.class, this.rentFragmentSubcomponentFactoryProvider);
            map.put(DevelopmentFragment.class, this.developmentFragmentSubcomponentFactoryProvider);
            // NewCreateAlertFragment is served by
            // verticalFiltersFragmentSubcomponentFactoryProvider.
            map.put(NewCreateAlertFragment.class,
                    this.verticalFiltersFragmentSubcomponentFactoryProvider);
            map.put(LocationFragment.class, this.locationFragmentSubcomponentFactoryProvider);
            map.put(ListingFragment.class, this.listingFragmentSubcomponentFactoryProvider);
            map.put(LoginFragment.class, this.loginFragmentSubcomponentFactoryProvider);
            map.put(RegisterFragment.class, this.registerFragmentSubcomponentFactoryProvider);
            map.put(ListPensionFragment.class, this.listPensionFragmentSubcomponentFactoryProvider);
            map.put(ContactFormFragment.class, this.contactFormFragmentSubcomponentFactoryProvider);
            map.put(PostLeadFragment.class, this.postLeadFragmentSubcomponentFactoryProvider);
            map.put(PostMultiLeadFragment.class,
                    this.postMultiLeadFragmentSubcomponentFactoryProvider);
            map.put(FilterOptionsFragment.class,
                    this.filterOptionsFragmentSubcomponentFactoryProvider);
            map.put(NewSearchFragment.class, this.newSearchFragmentSubcomponentFactoryProvider);
            map.put(BuyFilterFragment.class, this.buyFilterFragmentSubcomponentFactoryProvider);
            // This key is the imported RentFilterFragment, which is distinct from the app.auction
            // class registered above.
            map.put(RentFilterFragment.class, this.rentFilterFragmentSubcomponentFactoryProvider);
            map.put(ContactMultiLeadFragment.class,
                    this.contactMultiLeadFragmentSubcomponentFactoryProvider);
            map.put(FilterFragment.class, this.filterFragmentSubcomponentFactoryProvider);
            map.put(ListFeaturesFragment.class,
                    this.listFeaturesFragmentSubcomponentFactoryProvider);
            // DevelopmentFilterFragment is served by
            // moreFilterOptionsFragmentSubcomponentFactoryProvider.
            map.put(DevelopmentFilterFragment.class,
                    this.moreFilterOptionsFragmentSubcomponentFactoryProvider);
            map.put(ListFilterOptionFragment.class,
                    this.listFilterOptionFragmentSubcomponentFactoryProvider);
            map.put(MultipleLocationsFragment.class,
                    this.multipleLocationsFragmentSubcomponentFactoryProvider);
            map.put(SuggestedLocationsFragment.class,
                    this.suggestedLocationsFragmentSubcomponentFactoryProvider);
            map.put(PostingDetailFragment.class,
                    this.postingDetailFragmentSubcomponentFactoryProvider);
            map.put(DrawLocationFragment.class,
                    this.drawLocationFragmentSubcomponentFactoryProvider);
            map.put(AddressLocationFragment.class,
                    this.addressLocationFragmentSubcomponentFactoryProvider);
            map.put(FiltersFragment.class, this.filtersFragmentSubcomponentFactoryProvider);
            map.put(HomeFragment.class, this.homeFragmentSubcomponentFactoryProvider);
            map.put(FeedFragment.class, this.feedFragmentSubcomponentFactoryProvider);
            map.put(MapListingsFragment.class, this.mapListingsFragmentSubcomponentFactoryProvider);
            map.put(RecentFilterFragment.class,
                    this.recentFilterFragmentSubcomponentFactoryProvider);
            map.put(MapFragment.class, this.mapFragmentSubcomponentFactoryProvider);
            map.put(FloorPlanFragment.class, this.floorPlanFragmentSubcomponentFactoryProvider);
            // StreetViewFragment is served by postingPhotoFragmentSubcomponentFactoryProvider.
            map.put(StreetViewFragment.class,
                    this.postingPhotoFragmentSubcomponentFactoryProvider);
            map.put(PostingVideosFragment.class,
                    this.postingVideosFragmentSubcomponentFactoryProvider);
            map.put(CreateAlertFragment.class, this.createAlertFragmentSubcomponentFactoryProvider);
            map.put(AlertCreateSuccessfulyFragment.class,
                    this.alertCreateSuccessfulyFragmentSubcomponentFactoryProvider);
            map.put(ChangePasswordFragment.class,
                    this.changePasswordFragmentSubcomponentFactoryProvider);
            map.put(NotificationsFragment.class,
                    this.notificationsFragmentSubcomponentFactoryProvider);
            map.put(PersonalDataFragment.class,
                    this.personalDataFragmentSubcomponentFactoryProvider);
            map.put(FullScreenSlidePagerFragment.class,
                    this.fullScreenSlidePagerFragmentSubcomponentFactoryProvider);
            map.put(PhotoSlideFragment.class, this.photoSlideFragmentSubcomponentFactoryProvider);
            map.put(PostingGalleryFragment.class,
                    this.postingGalleryFragmentSubcomponentFactoryProvider);
            map.put(VerticalGalleryFragment.class,
                    this.verticalGalleryFragmentSubcomponentFactoryProvider);
            map.put(ReportFragment.class, this.reportFragmentSubcomponentFactoryProvider);
            map.put(FavoritePostingFragment.class,
                    this.favoritePostingFragmentSubcomponentFactoryProvider);
            map.put(DiscardedPostingFragment.class,
                    this.discardedPostingFragmentSubcomponentFactoryProvider);
            // SocialLoginFragment is served by wt2FragmentSubcomponentFactoryProvider.
            map.put(SocialLoginFragment.class, this.wt2FragmentSubcomponentFactoryProvider);
            map.put(AskUserInfoDialog.class, this.askUserInfoDialogSubcomponentFactoryProvider);
            map.put(EmailPromptFragment.class, this.emailPromptFragmentSubcomponentFactoryProvider);
            map.put(AlertsFragment.class, this.alertsFragmentSubcomponentFactoryProvider);
            map.put(FilterDialogFragment.class,
                    this.filterDialogFragmentSubcomponentFactoryProvider);
            // AskUserInfoDialog2 is served by userInfoDialogSubcomponentFactoryProvider.
            map.put(AskUserInfoDialog2.class, this.userInfoDialogSubcomponentFactoryProvider);
            map.put(LikeDialog.class, this.likeDialogSubcomponentFactoryProvider);
            // SortDialogFragment is served by gradleDialogFragmentSubcomponentFactoryProvider.
            map.put(SortDialogFragment.class,
                    this.gradleDialogFragmentSubcomponentFactoryProvider);
            map.put(ContactedListingFragment.class,
                    this.contactedListingFragmentSubcomponentFactoryProvider);
            map.put(ViewedListingFragment.class,
                    this.viewedListingFragmentSubcomponentFactoryProvider);
            // VideoWebFragment is served by postingDetailPageFragmentSubcomponentFactoryProvider.
            map.put(VideoWebFragment.class,
                    this.postingDetailPageFragmentSubcomponentFactoryProvider);
            map.put(MyProfileFragment.class, this.myProfileFragmentSubcomponentFactoryProvider);
            map.put(MyActivityFragment.class, this.myActivityFragmentSubcomponentFactoryProvider);
            map.put(TraspasoFragment.class, this.traspasoFragmentSubcomponentFactoryProvider);
            map.put(AuctionFragment.class, this.auctionFragmentSubcomponentFactoryProvider);
            map.put(MoreListDialog.class, this.moreListDialogSubcomponentFactoryProvider);
            // ListFilterFragment is served by
            // secondaryFilterOptionsFragmentSubcomponentFactoryProvider.
            map.put(ListFilterFragment.class,
                    this.secondaryFilterOptionsFragmentSubcomponentFactoryProvider);
            // FilterOptionsFragment2 is served by
            // extraFilterOptionsFragmentSubcomponentFactoryProvider.
            map.put(FilterOptionsFragment2.class,
                    this.extraFilterOptionsFragmentSubcomponentFactoryProvider);
            map.put(RecoverPasswordDialog.class,
                    this.recoverPasswordDialogSubcomponentFactoryProvider);
            // LogOutDialog is served by secondaryFilterDialogFragmentSubcomponentFactoryProvider.
            map.put(LogOutDialog.class,
                    this.secondaryFilterDialogFragmentSubcomponentFactoryProvider);
            map.put(AlertListingFragment.class,
                    this.alertListingFragmentSubcomponentFactoryProvider);
            // AskUserInfoFragment is served by userInfoPromptDialogSubcomponentFactoryProvider.
            map.put(AskUserInfoFragment.class,
                    this.userInfoPromptDialogSubcomponentFactoryProvider);
            map.put(DailyAlertDialogFragment.class,
                    this.dailyAlertDialogFragmentSubcomponentFactoryProvider);
            map.put(ImmediateAlertDialogFragment.class,
                    this.immediateAlertDialogFragmentSubcomponentFactoryProvider);
            map.put(DeleteAlertDialogFragment.class,
                    this.deleteAlertDialogFragmentSubcomponentFactoryProvider);
            map.put(DeleteAlertDialog.class, this.deleteAlertDialogSubcomponentFactoryProvider);
            map.put(ContactAlertDialog.class, this.contactAlertDialogSubcomponentFactoryProvider);
            map.put(BroadSearchAlertDialog.class,
                    this.broadSearchAlertDialogSubcomponentFactoryProvider);
            map.put(QuestionsSuccessDialog.class,
                    this.questionsSuccessDialogSubcomponentFactoryProvider);
            map.put(QuestionsStateFragment.class,
                    this.questionsStateFragmentSubcomponentFactoryProvider);
            // Returns a read-only view, so the dispatcher's table cannot change after it is built.
            return map.size() != 0 ? Collections.unmodifiableMap(map) : Collections.emptyMap();
        }

        /**
         * Factory for SplashFragment. Each create call returns a new injector, and a null fragment
         * fails in Objects.requireNonNull.
         */
        public final class SplashFragmentInjectorFactory implements AndroidInjector.Factory {
            public SplashFragmentInjectorFactory(SplashFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SplashFragmentInjector(
                        Objects.requireNonNull((SplashFragment) instance));
            }
        }

        /**
         * Every injector below has the same shape as this one. inject(Object) casts to its fragment or
         * dialog type and fills that instance's fields, throwing ClassCastException for any other
         * type.
         */
        public final class SplashFragmentInjector implements AndroidInjector {
            public SplashFragmentInjector(SplashFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectSplashFragment((SplashFragment) instance);
            }

            /**
             * Gives the splash fragment the shared ViewModelFactory and SharedPreferences. Both
             * come from DoubleCheck providers, so they are the same objects MainActivity received.
             */
            private SplashFragment injectSplashFragment(SplashFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.sharedPreferences = sharedPreferences.get();
                settings.get();
                return instance;
            }
        }

        /**
         * Factory for WelcomeOnboarding. It returns a new injector per call and rejects null with
         * NullPointerException.
         */
        public final class WelcomeOnboardingInjectorFactory implements AndroidInjector.Factory {
            public WelcomeOnboardingInjectorFactory(WelcomeOnboardingInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new WelcomeOnboardingInjector(
                        Objects.requireNonNull((WelcomeOnboarding) instance));
            }
        }

        public final class WelcomeOnboardingInjector implements AndroidInjector {
            public WelcomeOnboardingInjector(WelcomeOnboarding onboarding) {
            }

            @Override
            public void inject(Object instance) {
                injectWelcomeOnboarding((WelcomeOnboarding) instance);
            }

            /**
             * Sets viewModelFactory, then fbAnalytics from the AnalyticsTracker provider, then
             * sharedPreferences. All three are cached objects shared with the activity.
             */
            private WelcomeOnboarding injectWelcomeOnboarding(WelcomeOnboarding instance) {
                instance.viewModelFactory = viewModelFactory.get();
                locationRepository.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for OnboardingPageOneFragment. It returns a new injector per call and rejects a
         * null fragment.
         */
        public final class OnboardingPageOneFragmentInjectorFactory implements AndroidInjector.Factory {
            public OnboardingPageOneFragmentInjectorFactory(
                    OnboardingPageOneFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new OnboardingPageOneFragmentInjector(
                        Objects.requireNonNull((OnboardingPageOneFragment) instance));
            }
        }

        public final class OnboardingPageOneFragmentInjector implements AndroidInjector {
            public OnboardingPageOneFragmentInjector(OnboardingPageOneFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectOnboardingPageOneFragment((OnboardingPageOneFragment) instance);
            }

            /**
             * Besides the factory, stores the cached UserConfig in userConfig. FilterFragment,
             * DrawLocationFragment and MapListingsFragment receive that same object.
             */
            private OnboardingPageOneFragment injectOnboardingPageOneFragment(
                    OnboardingPageOneFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.userConfig = locationRepository.get();
                return instance;
            }
        }

        /**
         * Factory registered for WelcomeOnboardingPageTwoFragment. It returns a new injector per
         * call.
         */
        public final class WelcomePageTwoFragmentInjectorFactory implements AndroidInjector.Factory {
            public WelcomePageTwoFragmentInjectorFactory(
                    WelcomePageTwoFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new WelcomePageTwoFragmentInjector(
                        Objects.requireNonNull((WelcomeOnboardingPageTwoFragment) instance));
            }
        }

        public final class WelcomePageTwoFragmentInjector implements AndroidInjector {
            public WelcomePageTwoFragmentInjector(WelcomeOnboardingPageTwoFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectWelcomePageTwoFragment((WelcomeOnboardingPageTwoFragment) instance);
            }

            /**
             * Sets only viewModelFactory. No other field of this fragment is written here.
             */
            private WelcomeOnboardingPageTwoFragment injectWelcomePageTwoFragment(
                    WelcomeOnboardingPageTwoFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for LocationOnboardingFragment. It rejects null and returns a new injector per
         * call.
         */
        public final class LocationOnboardingFragmentInjectorFactory implements AndroidInjector.Factory {
            public LocationOnboardingFragmentInjectorFactory(
                    LocationOnboardingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new LocationOnboardingFragmentInjector(
                        Objects.requireNonNull((LocationOnboardingFragment) instance));
            }
        }

        public final class LocationOnboardingFragmentInjector implements AndroidInjector {
            public LocationOnboardingFragmentInjector(LocationOnboardingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectLocationOnboardingFragment((LocationOnboardingFragment) instance);
            }

            /**
             * Sets only viewModelFactory, the cached factory shared by the activity.
             */
            private LocationOnboardingFragment injectLocationOnboardingFragment(
                    LocationOnboardingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for WelcomePageFourFragment. It returns a new injector per call.
         */
        public final class WelcomePageFourFragmentInjectorFactory implements AndroidInjector.Factory {
            public WelcomePageFourFragmentInjectorFactory(
                    WelcomePageFourFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new WelcomePageFourFragmentInjector(
                        Objects.requireNonNull((WelcomePageFourFragment) instance));
            }
        }

        public final class WelcomePageFourFragmentInjector implements AndroidInjector {
            public WelcomePageFourFragmentInjector(WelcomePageFourFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectWelcomePageFourFragment((WelcomePageFourFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private WelcomePageFourFragment injectWelcomePageFourFragment(
                    WelcomePageFourFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for OnboardingPageFiveFragment. It rejects null and returns a new injector.
         */
        public final class OnboardingPageFiveFragmentInjectorFactory implements AndroidInjector.Factory {
            public OnboardingPageFiveFragmentInjectorFactory(
                    OnboardingPageFiveFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new OnboardingPageFiveFragmentInjector(
                        Objects.requireNonNull((OnboardingPageFiveFragment) instance));
            }
        }

        public final class OnboardingPageFiveFragmentInjector implements AndroidInjector {
            public OnboardingPageFiveFragmentInjector(OnboardingPageFiveFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectOnboardingPageFiveFragment((OnboardingPageFiveFragment) instance);
            }

            /**
             * Sets only viewModelFactory, drawn from the cached provider.
             */
            private OnboardingPageFiveFragment injectOnboardingPageFiveFragment(
                    OnboardingPageFiveFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ListRealEstateTypesFragment. It returns a new injector per call.
         */
        public final class ListRealEstateTypesFragmentInjectorFactory implements AndroidInjector.Factory {
            public ListRealEstateTypesFragmentInjectorFactory(
                    ListRealEstateTypesFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ListRealEstateTypesFragmentInjector(
                        Objects.requireNonNull((ListRealEstateTypesFragment) instance));
            }
        }

        public final class ListRealEstateTypesFragmentInjector implements AndroidInjector {
            public ListRealEstateTypesFragmentInjector(ListRealEstateTypesFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectListRealEstateTypesFragment(
                        (ListRealEstateTypesFragment) instance);
            }

            /**
             * Sets only viewModelFactory. Any view model this fragment gets through it comes from
             * the same frozen map built in initialize.
             */
            private ListRealEstateTypesFragment injectListRealEstateTypesFragment(ListRealEstateTypesFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered in injectorMap under FilterBuyFragment. It casts to that class and
         * returns a new injector.
         */
        public final class BuyFragmentInjectorFactory implements AndroidInjector.Factory {
            public BuyFragmentInjectorFactory(BuyFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new BuyFragmentInjector(
                        Objects.requireNonNull((FilterBuyFragment) instance));
            }
        }

        public final class BuyFragmentInjector implements AndroidInjector {
            public BuyFragmentInjector(FilterBuyFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectBuyFragment((FilterBuyFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the FilterBuyFragment.
             */
            private FilterBuyFragment injectBuyFragment(FilterBuyFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for the app.auction.RentFilterFragment class, not the app.listing.ui
         * RentFilterFragment handled further down.
         */
        public final class RentFragmentInjectorFactory implements AndroidInjector.Factory {
            public RentFragmentInjectorFactory(RentFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RentFragmentInjector(
                        Objects.requireNonNull((app.auction.RentFilterFragment) instance));
            }
        }

        public final class RentFragmentInjector implements AndroidInjector {
            public RentFragmentInjector(app.auction.RentFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectRentFragment((app.auction.RentFilterFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the app.auction.RentFilterFragment.
             */
            private app.auction.RentFilterFragment injectRentFragment(app.auction.RentFilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for DevelopmentFragment. It returns a new injector per call.
         */
        public final class DevelopmentFragmentInjectorFactory implements AndroidInjector.Factory {
            public DevelopmentFragmentInjectorFactory(DevelopmentFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DevelopmentFragmentInjector(
                        Objects.requireNonNull((DevelopmentFragment) instance));
            }
        }

        public final class DevelopmentFragmentInjector implements AndroidInjector {
            public DevelopmentFragmentInjector(DevelopmentFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectDevelopmentFragment((DevelopmentFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private DevelopmentFragment injectDevelopmentFragment(DevelopmentFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under NewCreateAlertFragment. It casts to that class despite the name
         * of the provider field that holds it.
         */
        public final class VerticalFiltersFragmentInjectorFactory implements AndroidInjector.Factory {
            public VerticalFiltersFragmentInjectorFactory(
                    VerticalFiltersFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new VerticalFiltersFragmentInjector(
                        Objects.requireNonNull((NewCreateAlertFragment) instance));
            }
        }

        public final class VerticalFiltersFragmentInjector implements AndroidInjector {
            public VerticalFiltersFragmentInjector(NewCreateAlertFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectVerticalFiltersFragment((NewCreateAlertFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the NewCreateAlertFragment.
             */
            private NewCreateAlertFragment injectVerticalFiltersFragment(
                    NewCreateAlertFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for LocationFragment. It rejects null and returns a new injector.
         */
        public final class LocationFragmentInjectorFactory implements AndroidInjector.Factory {
            public LocationFragmentInjectorFactory(LocationFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new LocationFragmentInjector(
                        Objects.requireNonNull((LocationFragment) instance));
            }
        }

        public final class LocationFragmentInjector implements AndroidInjector {
            public LocationFragmentInjector(LocationFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectLocationFragment((LocationFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private LocationFragment injectLocationFragment(LocationFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ListingFragment. It returns a new injector per call.
         */
        public final class ListingFragmentInjectorFactory implements AndroidInjector.Factory {
            public ListingFragmentInjectorFactory(ListingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ListingFragmentInjector(
                        Objects.requireNonNull((ListingFragment) instance)
                );
            }
        }

        public final class ListingFragmentInjector implements AndroidInjector {
            public ListingFragmentInjector(ListingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectListingFragment((ListingFragment) instance);
            }

            /**
             * Fills five fields: the factory, fbAnalytics from the AnalyticsTracker,
             * sharedPreferences, and credentialsProvider from the CredentialsProvider in
             * authRepository. Each comes from a DoubleCheck provider, so each is the instance the
             * rest of the app shares.
             */
            private ListingFragment injectListingFragment(ListingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                listingsRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                return instance;
            }
        }

        /**
         * Factory for LoginFragment. It returns a new injector per call.
         */
        public final class LoginFragmentInjectorFactory implements AndroidInjector.Factory {
            public LoginFragmentInjectorFactory(LoginFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new LoginFragmentInjector(
                        Objects.requireNonNull((LoginFragment) instance));
            }
        }

        public final class LoginFragmentInjector implements AndroidInjector {
            public LoginFragmentInjector(LoginFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectLoginFragment((LoginFragment) instance);
            }

            /**
             * loginRepository is assigned the AnalyticsTracker from settings, and analyticsTracker
             * is assigned the CredentialsProvider from authRepository. The assignments follow the
             * provider types, not the field names, so changing either provider's type changes what
             * these fields hold.
             */
            private LoginFragment injectLoginFragment(LoginFragment instance) {
                instance.loginRepository = settings.get();
                instance.viewModelFactory = viewModelFactory.get();
                instance.analyticsTracker = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for RegisterFragment. It rejects null and returns a new injector.
         */
        public final class RegisterFragmentInjectorFactory implements AndroidInjector.Factory {
            public RegisterFragmentInjectorFactory(RegisterFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RegisterFragmentInjector(
                        Objects.requireNonNull((RegisterFragment) instance)
                );
            }
        }

        public final class RegisterFragmentInjector implements AndroidInjector {
            public RegisterFragmentInjector(RegisterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectRegisterFragment((RegisterFragment) instance);
            }

            /**
             * Fills the factory, credentialsProvider, the cached REUrlHelper, sessionTracker with
             * the AnalyticsTracker, and sharedPreferences.
             */
            private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.credentialsProvider = authRepository.get();
                instance.urlHelper = urlHelper.get();
                instance.sessionTracker = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for ListPensionFragment. It returns a new injector per call.
         */
        public final class ListPensionFragmentInjectorFactory implements AndroidInjector.Factory {
            public ListPensionFragmentInjectorFactory(ListPensionFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ListPensionFragmentInjector(
                        Objects.requireNonNull((ListPensionFragment) instance)
                );
            }
        }

        public final class ListPensionFragmentInjector implements AndroidInjector {
            public ListPensionFragmentInjector(ListPensionFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectListPensionFragment((ListPensionFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private ListPensionFragment injectListPensionFragment(ListPensionFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ContactFormFragment. It returns a new injector per call.
         */
        public final class ContactFormFragmentInjectorFactory implements AndroidInjector.Factory {
            public ContactFormFragmentInjectorFactory(ContactFormFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ContactFormFragmentInjector(
                        Objects.requireNonNull((ContactFormFragment) instance));
            }
        }

        public final class ContactFormFragmentInjector implements AndroidInjector {
            public ContactFormFragmentInjector(ContactFormFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectContactFormFragment((ContactFormFragment) instance);
            }

            /**
             * Fills the factory, urlHelper, fbAnalytics, sharedPreferences and
             * credentialsProvider, all taken from cached providers.
             */
            private ContactFormFragment injectContactFormFragment(ContactFormFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.urlHelper = urlHelper.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                return instance;
            }
        }

        /**
         * Factory for PostLeadFragment. It rejects null and returns a new injector.
         */
        public final class PostLeadFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostLeadFragmentInjectorFactory(PostLeadFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostLeadFragmentInjector(
                        Objects.requireNonNull((PostLeadFragment) instance));
            }
        }

        public final class PostLeadFragmentInjector implements AndroidInjector {
            public PostLeadFragmentInjector(PostLeadFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostLeadFragment((PostLeadFragment) instance);
            }

            /**
             * Sets only sharedPreferences. This injector gives the fragment no ViewModelFactory.
             */
            private PostLeadFragment injectPostLeadFragment(PostLeadFragment instance) {
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for PostMultiLeadFragment. It returns a new injector per call.
         */
        public final class PostMultiLeadFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostMultiLeadFragmentInjectorFactory(
                    PostMultiLeadFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostMultiLeadFragmentInjector(
                        Objects.requireNonNull((PostMultiLeadFragment) instance));
            }
        }

        public final class PostMultiLeadFragmentInjector implements AndroidInjector {
            public PostMultiLeadFragmentInjector(PostMultiLeadFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostMultiLeadFragment((PostMultiLeadFragment) instance);
            }

            /**
             * Sets sharedPreferences and fbAnalytics, and no view model factory.
             */
            private PostMultiLeadFragment injectPostMultiLeadFragment(PostMultiLeadFragment instance) {
                instance.sharedPreferences = sharedPreferences.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for FilterOptionsFragment. It returns a new injector per call.
         */
        public final class FilterOptionsFragmentInjectorFactory implements AndroidInjector.Factory {
            public FilterOptionsFragmentInjectorFactory(
                    FilterOptionsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FilterOptionsFragmentInjector(
                        Objects.requireNonNull((FilterOptionsFragment) instance));
            }
        }

        public final class FilterOptionsFragmentInjector implements AndroidInjector {
            public FilterOptionsFragmentInjector(FilterOptionsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFilterOptionsFragment((FilterOptionsFragment) instance);
            }

            /**
             * The only field written is viewModelFactory, assigned after the UserConfig provider
             * is read.
             */
            private FilterOptionsFragment injectFilterOptionsFragment(FilterOptionsFragment instance) {
                locationRepository.get();
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for NewSearchFragment. It returns a new injector per call.
         */
        public final class NewSearchFragmentInjectorFactory implements AndroidInjector.Factory {
            public NewSearchFragmentInjectorFactory(NewSearchFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new NewSearchFragmentInjector(
                        Objects.requireNonNull((NewSearchFragment) instance));
            }
        }

        public final class NewSearchFragmentInjector implements AndroidInjector {
            public NewSearchFragmentInjector(NewSearchFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectNewSearchFragment((NewSearchFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics, the latter from the AnalyticsTracker
             * provider.
             */
            private NewSearchFragment injectNewSearchFragment(NewSearchFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for BuyFilterFragment. It rejects null and returns a new injector.
         */
        public final class BuyFilterFragmentInjectorFactory implements AndroidInjector.Factory {
            public BuyFilterFragmentInjectorFactory(BuyFilterFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new BuyFilterFragmentInjector(
                        Objects.requireNonNull((BuyFilterFragment) instance));
            }
        }

        public final class BuyFilterFragmentInjector implements AndroidInjector {
            public BuyFilterFragmentInjector(BuyFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectBuyFilterFragment((BuyFilterFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private BuyFilterFragment injectBuyFilterFragment(BuyFilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for the imported app.listing.ui RentFilterFragment, distinct from the
         * app.auction class above.
         */
        public final class RentFilterFragmentInjectorFactory implements AndroidInjector.Factory {
            public RentFilterFragmentInjectorFactory(RentFilterFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RentFilterFragmentInjector(
                        Objects.requireNonNull((RentFilterFragment) instance));
            }
        }

        public final class RentFilterFragmentInjector implements AndroidInjector {
            public RentFilterFragmentInjector(RentFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectRentFilterFragment((RentFilterFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the app.listing.ui RentFilterFragment.
             */
            private RentFilterFragment injectRentFilterFragment(RentFilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ContactMultiLeadFragment. It returns a new injector per call.
         */
        public final class ContactMultiLeadFragmentInjectorFactory implements AndroidInjector.Factory {
            public ContactMultiLeadFragmentInjectorFactory(
                    ContactMultiLeadFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ContactMultiLeadFragmentInjector(
                        Objects.requireNonNull((ContactMultiLeadFragment) instance));
            }
        }

        public final class ContactMultiLeadFragmentInjector implements AndroidInjector {
            public ContactMultiLeadFragmentInjector(ContactMultiLeadFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectContactMultiLeadFragment((ContactMultiLeadFragment) instance);
            }

            /**
             * Writes viewModelFactory, fbAnalytics, sharedPreferences and credentialsProvider,
             * each from a cached provider.
             */
            private ContactMultiLeadFragment injectContactMultiLeadFragment(ContactMultiLeadFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                urlHelper.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                return instance;
            }
        }

        /**
         * Factory for FilterFragment. It returns a new injector per call.
         */
        public final class FilterFragmentInjectorFactory implements AndroidInjector.Factory {
            public FilterFragmentInjectorFactory(FilterFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FilterFragmentInjector(
                        Objects.requireNonNull((FilterFragment) instance));
            }
        }

        public final class FilterFragmentInjector implements AndroidInjector {
            public FilterFragmentInjector(FilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFilterFragment((FilterFragment) instance);
            }

            /**
             * Fills viewModelFactory and userConfig.
             */
            private FilterFragment injectFilterFragment(FilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                // The same cached UserConfig that the onboarding, draw-location and map-listings
                // fragments receive.
                instance.userConfig = locationRepository.get();
                return instance;
            }
        }

        /**
         * Factory for ListFeaturesFragment. It returns a new injector per call.
         */
        public final class ListFeaturesFragmentInjectorFactory implements AndroidInjector.Factory {
            public ListFeaturesFragmentInjectorFactory(ListFeaturesFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ListFeaturesFragmentInjector(
                        Objects.requireNonNull((ListFeaturesFragment) instance));
            }
        }

        public final class ListFeaturesFragmentInjector implements AndroidInjector {
            public ListFeaturesFragmentInjector(ListFeaturesFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectListFeaturesFragment((ListFeaturesFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private ListFeaturesFragment injectListFeaturesFragment(ListFeaturesFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under DevelopmentFilterFragment. It casts to that class and returns a
         * new injector.
         */
        public final class MoreFilterOptionsFragmentInjectorFactory implements AndroidInjector.Factory {
            public MoreFilterOptionsFragmentInjectorFactory(
                    MoreFilterOptionsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MoreFilterOptionsFragmentInjector(
                        Objects.requireNonNull((DevelopmentFilterFragment) instance));
            }
        }

        public final class MoreFilterOptionsFragmentInjector implements AndroidInjector {
            public MoreFilterOptionsFragmentInjector(DevelopmentFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMoreFilterOptionsFragment((DevelopmentFilterFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the DevelopmentFilterFragment.
             */
            private DevelopmentFilterFragment injectMoreFilterOptionsFragment(
                    DevelopmentFilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ListFilterOptionFragment. It returns a new injector per call.
         */
        public final class ListFilterOptionFragmentInjectorFactory implements AndroidInjector.Factory {
            public ListFilterOptionFragmentInjectorFactory(
                    ListFilterOptionFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ListFilterOptionFragmentInjector(
                        Objects.requireNonNull((ListFilterOptionFragment) instance));
            }
        }

        public final class ListFilterOptionFragmentInjector implements AndroidInjector {
            public ListFilterOptionFragmentInjector(ListFilterOptionFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectListFilterOptionFragment((ListFilterOptionFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private ListFilterOptionFragment injectListFilterOptionFragment(ListFilterOptionFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for MultipleLocationsFragment. It returns a new injector per call.
         */
        public final class MultipleLocationsFragmentInjectorFactory implements AndroidInjector.Factory {
            public MultipleLocationsFragmentInjectorFactory(
                    MultipleLocationsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MultipleLocationsFragmentInjector(
                        Objects.requireNonNull((MultipleLocationsFragment) instance));
            }
        }

        public final class MultipleLocationsFragmentInjector implements AndroidInjector {
            public MultipleLocationsFragmentInjector(MultipleLocationsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMultipleLocationsFragment((MultipleLocationsFragment) instance);
            }

            /**
             * Sets only viewModelFactory. The viewmodels.MultipleLocationsViewModel entry in the
             * factory's map is built on listingsRepository.
             */
            private MultipleLocationsFragment injectMultipleLocationsFragment(MultipleLocationsFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for SuggestedLocationsFragment. It returns a new injector per call.
         */
        public final class SuggestedLocationsFragmentInjectorFactory implements AndroidInjector.Factory {
            public SuggestedLocationsFragmentInjectorFactory(
                    SuggestedLocationsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SuggestedLocationsFragmentInjector(
                        Objects.requireNonNull((SuggestedLocationsFragment) instance));
            }
        }

        public final class SuggestedLocationsFragmentInjector implements AndroidInjector {
            public SuggestedLocationsFragmentInjector(SuggestedLocationsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectSuggestedLocationsFragment((SuggestedLocationsFragment) instance);
            }

            /**
             * Sets only viewModelFactory. The viewmodels.SuggestedLocationsViewModel entry in the
             * map is built on listingsRepository.
             */
            private SuggestedLocationsFragment injectSuggestedLocationsFragment(SuggestedLocationsFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for PostingDetailFragment. It returns a new injector per call.
         */
        public final class PostingDetailFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostingDetailFragmentInjectorFactory(
                    PostingDetailFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostingDetailFragmentInjector(
                        Objects.requireNonNull((PostingDetailFragment) instance));
            }
        }

        public final class PostingDetailFragmentInjector implements AndroidInjector {
            public PostingDetailFragmentInjector(PostingDetailFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostingDetailFragment((PostingDetailFragment) instance);
            }

            /**
             * fbAnalytics receives the AnalyticsTracker and analyticsSink receives the
             * CredentialsProvider from authRepository. The factory and sharedPreferences are set
             * as well.
             */
            private PostingDetailFragment injectPostingDetailFragment(PostingDetailFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                urlHelper.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.analyticsSink = authRepository.get();
                return instance;
            }
        }

        /**
         * Factory for DrawLocationFragment. It rejects null and returns a new injector.
         */
        public final class DrawLocationFragmentInjectorFactory implements AndroidInjector.Factory {
            public DrawLocationFragmentInjectorFactory(DrawLocationFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DrawLocationFragmentInjector(
                        Objects.requireNonNull((DrawLocationFragment) instance));
            }
        }

        public final class DrawLocationFragmentInjector implements AndroidInjector {
            public DrawLocationFragmentInjector(DrawLocationFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectDrawLocationFragment((DrawLocationFragment) instance);
            }

            /**
             * Writes viewModelFactory and userConfig, the cached UserConfig built from
             * preferences.
             */
            private DrawLocationFragment injectDrawLocationFragment(DrawLocationFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.userConfig = locationRepository.get();
                return instance;
            }
        }

        /**
         * Factory for AddressLocationFragment. It returns a new injector per call.
         */
        public final class AddressLocationFragmentInjectorFactory implements AndroidInjector.Factory {
            public AddressLocationFragmentInjectorFactory(
                    AddressLocationFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AddressLocationFragmentInjector(
                        Objects.requireNonNull((AddressLocationFragment) instance));
            }
        }

        public final class AddressLocationFragmentInjector implements AndroidInjector {
            public AddressLocationFragmentInjector(AddressLocationFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectAddressLocationFragment((AddressLocationFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private AddressLocationFragment injectAddressLocationFragment(AddressLocationFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for FiltersFragment. It returns a new injector per call.
         */
        public final class FiltersFragmentInjectorFactory implements AndroidInjector.Factory {
            public FiltersFragmentInjectorFactory(FiltersFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FiltersFragmentInjector(
                        Objects.requireNonNull((FiltersFragment) instance));
            }
        }

        public final class FiltersFragmentInjector implements AndroidInjector {
            public FiltersFragmentInjector(FiltersFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFiltersFragment((FiltersFragment) instance);
            }

            /**
             * The preferences field here receives the shared SharedPreferences, next to the
             * factory and fbAnalytics.
             */
            private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.preferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for HomeFragment. It returns a new injector per call.
         */
        public final class HomeFragmentInjectorFactory implements AndroidInjector.Factory {
            public HomeFragmentInjectorFactory(HomeFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new HomeFragmentInjector(
                        Objects.requireNonNull((HomeFragment) instance));
            }
        }

        public final class HomeFragmentInjector implements AndroidInjector {
            public HomeFragmentInjector(HomeFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectHomeFragment((HomeFragment) instance);
            }

            /**
             * Writes viewModelFactory, fbAnalytics and sharedPreferences. HomeViewModel in the
             * factory's map is built on listingsRepository and the application.
             */
            private HomeFragment injectHomeFragment(HomeFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for FeedFragment. It returns a new injector per call.
         */
        public final class FeedFragmentInjectorFactory implements AndroidInjector.Factory {
            public FeedFragmentInjectorFactory(FeedFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FeedFragmentInjector(
                        Objects.requireNonNull((FeedFragment) instance));
            }
        }

        public final class FeedFragmentInjector implements AndroidInjector {
            public FeedFragmentInjector(FeedFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFeedFragment((FeedFragment) instance);
            }

            /**
             * Writes viewModelFactory, fbAnalytics and sharedPreferences, the same three as
             * HomeFragment.
             */
            private FeedFragment injectFeedFragment(FeedFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for MapListingsFragment. It returns a new injector per call.
         */
        public final class MapListingsFragmentInjectorFactory implements AndroidInjector.Factory {
            public MapListingsFragmentInjectorFactory(MapListingsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MapListingsFragmentInjector(
                        Objects.requireNonNull((MapListingsFragment) instance));
            }
        }

        public final class MapListingsFragmentInjector implements AndroidInjector {
            public MapListingsFragmentInjector(MapListingsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMapListingsFragment((MapListingsFragment) instance);
            }

            /**
             * Writes the factory, userConfig, sharedPreferences, credentialsProvider and
             * fbAnalytics. All come from cached providers and are shared with the other fragments.
             */
            private MapListingsFragment injectMapListingsFragment(MapListingsFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.userConfig = locationRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                listingsRepository.get();
                instance.credentialsProvider = authRepository.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for RecentFilterFragment. It returns a new injector per call.
         */
        public final class RecentFilterFragmentInjectorFactory implements AndroidInjector.Factory {
            public RecentFilterFragmentInjectorFactory(RecentFilterFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RecentFilterFragmentInjector(
                        Objects.requireNonNull((RecentFilterFragment) instance));
            }
        }

        public final class RecentFilterFragmentInjector implements AndroidInjector {
            public RecentFilterFragmentInjector(RecentFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectRecentFilterFragment((RecentFilterFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics. The RecentFiltersViewModel entry in the map
             * is built on listingsRepository.
             */
            private RecentFilterFragment injectRecentFilterFragment(RecentFilterFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for MapFragment. It returns a new injector per call.
         */
        public final class MapFragmentInjectorFactory implements AndroidInjector.Factory {
            public MapFragmentInjectorFactory(MapFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MapFragmentInjector(
                        Objects.requireNonNull((MapFragment) instance));
            }
        }

        public final class MapFragmentInjector implements AndroidInjector {
            public MapFragmentInjector(MapFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMapFragment((MapFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private MapFragment injectMapFragment(MapFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for FloorPlanFragment. It returns a new injector per call.
         */
        public final class FloorPlanFragmentInjectorFactory implements AndroidInjector.Factory {
            public FloorPlanFragmentInjectorFactory(FloorPlanFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FloorPlanFragmentInjector(
                        Objects.requireNonNull((FloorPlanFragment) instance));
            }
        }

        public final class FloorPlanFragmentInjector implements AndroidInjector {
            public FloorPlanFragmentInjector(FloorPlanFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFloorPlanFragment((FloorPlanFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private FloorPlanFragment injectFloorPlanFragment(FloorPlanFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under StreetViewFragment. It casts to that class and returns a new
         * injector.
         */
        public final class PostingPhotoFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostingPhotoFragmentInjectorFactory(PostingPhotoFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostingPhotoFragmentInjector(
                        Objects.requireNonNull((StreetViewFragment) instance));
            }
        }

        public final class PostingPhotoFragmentInjector implements AndroidInjector {
            public PostingPhotoFragmentInjector(StreetViewFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostingPhotoFragment((StreetViewFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the StreetViewFragment.
             */
            private StreetViewFragment injectPostingPhotoFragment(StreetViewFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for PostingVideosFragment. It returns a new injector per call.
         */
        public final class PostingVideosFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostingVideosFragmentInjectorFactory(
                    PostingVideosFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostingVideosFragmentInjector(
                        Objects.requireNonNull((PostingVideosFragment) instance));
            }
        }

        public final class PostingVideosFragmentInjector implements AndroidInjector {
            public PostingVideosFragmentInjector(PostingVideosFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostingVideosFragment((PostingVideosFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private PostingVideosFragment injectPostingVideosFragment(PostingVideosFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for CreateAlertFragment. It returns a new injector per call.
         */
        public final class CreateAlertFragmentInjectorFactory implements AndroidInjector.Factory {
            public CreateAlertFragmentInjectorFactory(CreateAlertFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new CreateAlertFragmentInjector(
                        Objects.requireNonNull((CreateAlertFragment) instance));
            }
        }

        public final class CreateAlertFragmentInjector implements AndroidInjector {
            public CreateAlertFragmentInjector(CreateAlertFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectCreateAlertFragment((CreateAlertFragment) instance);
            }

            /**
             * Writes sharedPreferences, fbAnalytics and viewModelFactory, each from a cached
             * provider.
             */
            private CreateAlertFragment injectCreateAlertFragment(CreateAlertFragment instance) {
                postingRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.fbAnalytics = settings.get();
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for AlertCreateSuccessfulyFragment. It rejects null and returns a new injector.
         */
        public final class AlertCreateSuccessfulyFragmentInjectorFactory implements AndroidInjector.Factory {
            public AlertCreateSuccessfulyFragmentInjectorFactory(
                    AlertCreateSuccessfulyFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AlertCreateSuccessfulyFragmentInjector(
                        Objects.requireNonNull((AlertCreateSuccessfulyFragment) instance));
            }
        }

        public final class AlertCreateSuccessfulyFragmentInjector implements AndroidInjector {
            public AlertCreateSuccessfulyFragmentInjector(AlertCreateSuccessfulyFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectAlertCreateSuccessfulyFragment((AlertCreateSuccessfulyFragment) instance);
            }

            /**
             * Writes sharedPreferences and fbAnalytics only. This fragment gets no view model
             * factory here.
             */
            private AlertCreateSuccessfulyFragment injectAlertCreateSuccessfulyFragment(AlertCreateSuccessfulyFragment instance) {
                instance.sharedPreferences = sharedPreferences.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for ChangePasswordFragment. It returns a new injector per call.
         */
        public final class ChangePasswordFragmentInjectorFactory implements AndroidInjector.Factory {
            public ChangePasswordFragmentInjectorFactory(
                    ChangePasswordFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ChangePasswordFragmentInjector(
                        Objects.requireNonNull((ChangePasswordFragment) instance));
            }
        }

        public final class ChangePasswordFragmentInjector implements AndroidInjector {
            public ChangePasswordFragmentInjector(ChangePasswordFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectChangePasswordFragment((ChangePasswordFragment) instance);
            }

            /**
             * Sets only viewModelFactory. ChangePasswordViewModel in the map is built on
             * postingRepository.
             */
            private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for NotificationsFragment. It returns a new injector per call.
         */
        public final class NotificationsFragmentInjectorFactory implements AndroidInjector.Factory {
            public NotificationsFragmentInjectorFactory(
                    NotificationsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new NotificationsFragmentInjector(
                        Objects.requireNonNull((NotificationsFragment) instance));
            }
        }

        public final class NotificationsFragmentInjector implements AndroidInjector {
            public NotificationsFragmentInjector(NotificationsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectNotificationsFragment((NotificationsFragment) instance);
            }

            /**
             * wsManager receives the cached RemoteRepository, the same object the messaging
             * service gets. Factory, preferences and analytics follow.
             */
            private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
                instance.wsManager = repository.get();
                instance.viewModelFactory = viewModelFactory.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for PersonalDataFragment. It returns a new injector per call.
         */
        public final class PersonalDataFragmentInjectorFactory implements AndroidInjector.Factory {
            public PersonalDataFragmentInjectorFactory(PersonalDataFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PersonalDataFragmentInjector(
                        Objects.requireNonNull((PersonalDataFragment) instance));
            }
        }

        public final class PersonalDataFragmentInjector implements AndroidInjector {
            public PersonalDataFragmentInjector(PersonalDataFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPersonalDataFragment((PersonalDataFragment) instance);
            }

            /**
             * userSession receives the CredentialsProvider from authRepository. Factory,
             * preferences and fbAnalytics are set alongside it.
             */
            private PersonalDataFragment injectPersonalDataFragment(PersonalDataFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.userSession = authRepository.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for FullScreenSlidePagerFragment. It returns a new injector per call.
         */
        public final class FullScreenSlidePagerFragmentInjectorFactory implements AndroidInjector.Factory {
            public FullScreenSlidePagerFragmentInjectorFactory(
                    FullScreenSlidePagerFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FullScreenSlidePagerFragmentInjector(
                        Objects.requireNonNull((FullScreenSlidePagerFragment) instance));
            }
        }

        public final class FullScreenSlidePagerFragmentInjector implements AndroidInjector {
            public FullScreenSlidePagerFragmentInjector(FullScreenSlidePagerFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFullScreenSlidePagerFragment(
                        (FullScreenSlidePagerFragment) instance);
            }

            /**
             * analytics gets the AnalyticsTracker, imageLoader the CredentialsProvider from
             * authRepository, and preferences the shared SharedPreferences.
             */
            private FullScreenSlidePagerFragment injectFullScreenSlidePagerFragment(FullScreenSlidePagerFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.analytics = settings.get();
                instance.imageLoader = authRepository.get();
                instance.preferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for PhotoSlideFragment. It rejects null and returns a new injector.
         */
        public final class PhotoSlideFragmentInjectorFactory implements AndroidInjector.Factory {
            public PhotoSlideFragmentInjectorFactory(PhotoSlideFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PhotoSlideFragmentInjector(
                        Objects.requireNonNull((PhotoSlideFragment) instance));
            }
        }

        public final class PhotoSlideFragmentInjector implements AndroidInjector {
            public PhotoSlideFragmentInjector(PhotoSlideFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPhotoSlideFragment((PhotoSlideFragment) instance);
            }

            private PhotoSlideFragment injectPhotoSlideFragment(PhotoSlideFragment instance) {
                return instance;
            }
        }

        /**
         * Factory for PostingGalleryFragment. It returns a new injector per call.
         */
        public final class PostingGalleryFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostingGalleryFragmentInjectorFactory(
                    PostingGalleryFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostingGalleryFragmentInjector(
                        Objects.requireNonNull((PostingGalleryFragment) instance));
            }
        }

        public final class PostingGalleryFragmentInjector implements AndroidInjector {
            public PostingGalleryFragmentInjector(PostingGalleryFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostingGalleryFragment((PostingGalleryFragment) instance);
            }

            /**
             * Writes viewModelFactory, fbAnalytics and sharedPreferences.
             */
            private PostingGalleryFragment injectPostingGalleryFragment(
                    PostingGalleryFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for VerticalGalleryFragment. It returns a new injector per call.
         */
        public final class VerticalGalleryFragmentInjectorFactory implements AndroidInjector.Factory {
            public VerticalGalleryFragmentInjectorFactory(
                    VerticalGalleryFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new VerticalGalleryFragmentInjector(
                        Objects.requireNonNull((VerticalGalleryFragment) instance));
            }
        }

        public final class VerticalGalleryFragmentInjector implements AndroidInjector {
            public VerticalGalleryFragmentInjector(VerticalGalleryFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectVerticalGalleryFragment((VerticalGalleryFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, credentialsProvider and sharedPreferences, all
             * shared cached objects.
             */
            private VerticalGalleryFragment injectVerticalGalleryFragment(VerticalGalleryFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.credentialsProvider = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for ReportFragment. It returns a new injector per call.
         */
        public final class ReportFragmentInjectorFactory implements AndroidInjector.Factory {
            public ReportFragmentInjectorFactory(ReportFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ReportFragmentInjector(
                        Objects.requireNonNull((ReportFragment) instance));
            }
        }

        public final class ReportFragmentInjector implements AndroidInjector {
            public ReportFragmentInjector(ReportFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectReportFragment((ReportFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics. ReportViewModel in the map is built on
             * postingRepository.
             */
            private ReportFragment injectReportFragment(ReportFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for FavoritePostingFragment. It returns a new injector per call.
         */
        public final class FavoritePostingFragmentInjectorFactory implements AndroidInjector.Factory {
            public FavoritePostingFragmentInjectorFactory(
                    FavoritePostingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FavoritePostingFragmentInjector(
                        Objects.requireNonNull((FavoritePostingFragment) instance));
            }
        }

        public final class FavoritePostingFragmentInjector implements AndroidInjector {
            public FavoritePostingFragmentInjector(FavoritePostingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFavoritePostingFragment((FavoritePostingFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, credentialsProvider and sharedPreferences.
             * FavoritePostingViewModel in the map uses both repositories.
             */
            private FavoritePostingFragment injectFavoritePostingFragment(FavoritePostingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.credentialsProvider = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for DiscardedPostingFragment. It returns a new injector per call.
         */
        public final class DiscardedPostingFragmentInjectorFactory implements AndroidInjector.Factory {
            public DiscardedPostingFragmentInjectorFactory(
                    DiscardedPostingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DiscardedPostingFragmentInjector(
                        Objects.requireNonNull((DiscardedPostingFragment) instance));
            }
        }

        public final class DiscardedPostingFragmentInjector implements AndroidInjector {
            public DiscardedPostingFragmentInjector(DiscardedPostingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectDiscardedPostingFragment((DiscardedPostingFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, sharedPreferences and credentialsProvider.
             * DiscardedPostingsViewModel in the map uses contactRepository and authRepository.
             */
            private DiscardedPostingFragment injectDiscardedPostingFragment(DiscardedPostingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                return instance;
            }
        }

        /**
         * Factory registered under SocialLoginFragment. It casts to that class and returns a new
         * injector.
         */
        public final class WT2FragmentInjectorFactory implements AndroidInjector.Factory {
            public WT2FragmentInjectorFactory(WT2FragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new WT2FragmentInjector(
                        Objects.requireNonNull((SocialLoginFragment) instance));
            }
        }

        public final class WT2FragmentInjector implements AndroidInjector {
            public WT2FragmentInjector(SocialLoginFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectWT2Fragment((SocialLoginFragment) instance);
            }

            /**
             * analytics receives the AnalyticsTracker and sessionManager the CredentialsProvider
             * from authRepository. The factory and preferences follow.
             */
            private SocialLoginFragment injectWT2Fragment(SocialLoginFragment instance) {
                instance.analytics = settings.get();
                instance.sessionManager = authRepository.get();
                instance.viewModelFactory = viewModelFactory.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for AskUserInfoDialog. It returns a new injector per call.
         */
        public final class AskUserInfoDialogInjectorFactory implements AndroidInjector.Factory {
            public AskUserInfoDialogInjectorFactory(AskUserInfoDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AskUserInfoDialogInjector(
                        Objects.requireNonNull((AskUserInfoDialog) instance));
            }
        }

        public final class AskUserInfoDialogInjector implements AndroidInjector {
            public AskUserInfoDialogInjector(AskUserInfoDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectAskUserInfoDialog((AskUserInfoDialog) instance);
            }

            /**
             * Writes five fields: the factory, fbAnalytics, sharedPreferences, credentialsProvider
             * and urlHelper, all from cached providers.
             */
            private AskUserInfoDialog injectAskUserInfoDialog(AskUserInfoDialog instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                instance.urlHelper = urlHelper.get();
                return instance;
            }
        }

        /**
         * Factory for EmailPromptFragment. It returns a new injector per call.
         */
        public final class EmailPromptFragmentInjectorFactory implements AndroidInjector.Factory {
            public EmailPromptFragmentInjectorFactory(EmailPromptFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new EmailPromptFragmentInjector(
                        Objects.requireNonNull((EmailPromptFragment) instance));
            }
        }

        public final class EmailPromptFragmentInjector implements AndroidInjector {
            public EmailPromptFragmentInjector(EmailPromptFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectEmailPromptFragment((EmailPromptFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private EmailPromptFragment injectEmailPromptFragment(EmailPromptFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for AlertsFragment. It returns a new injector per call.
         */
        public final class AlertsFragmentInjectorFactory implements AndroidInjector.Factory {
            public AlertsFragmentInjectorFactory(AlertsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AlertsFragmentInjector(
                        Objects.requireNonNull((AlertsFragment) instance));
            }
        }

        public final class AlertsFragmentInjector implements AndroidInjector {
            public AlertsFragmentInjector(AlertsFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectAlertsFragment((AlertsFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics.
             */
            private AlertsFragment injectAlertsFragment(AlertsFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for FilterDialogFragment. It rejects null and returns a new injector.
         */
        public final class FilterDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public FilterDialogFragmentInjectorFactory(FilterDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new FilterDialogFragmentInjector(
                        Objects.requireNonNull((FilterDialogFragment) instance));
            }
        }

        public final class FilterDialogFragmentInjector implements AndroidInjector {
            public FilterDialogFragmentInjector(FilterDialogFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectFilterDialogFragment((FilterDialogFragment) instance);
            }

            private FilterDialogFragment injectFilterDialogFragment(FilterDialogFragment instance) {
                settings.get();
                viewModelFactory.get();
                sharedPreferences.get();
                authRepository.get();
                urlHelper.get();
                return instance;
            }
        }

        /**
         * Factory registered under AskUserInfoDialog2. It returns a new injector per call.
         */
        public final class UserInfoDialogInjectorFactory implements AndroidInjector.Factory {
            public UserInfoDialogInjectorFactory(UserInfoDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new UserInfoDialogInjector(
                        Objects.requireNonNull((AskUserInfoDialog2) instance));
            }
        }

        public final class UserInfoDialogInjector implements AndroidInjector {
            public UserInfoDialogInjector(AskUserInfoDialog2 dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectUserInfoDialog((AskUserInfoDialog2) instance);
            }

            private AskUserInfoDialog2 injectUserInfoDialog(AskUserInfoDialog2 instance) {
                return instance;
            }
        }

        /**
         * Factory for LikeDialog. It returns a new injector per call.
         */
        public final class LikeDialogInjectorFactory implements AndroidInjector.Factory {
            public LikeDialogInjectorFactory(LikeDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new LikeDialogInjector(
                        Objects.requireNonNull((LikeDialog) instance));
            }
        }

        public final class LikeDialogInjector implements AndroidInjector {
            public LikeDialogInjector(LikeDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectLikeDialog((LikeDialog) instance);
            }

            /**
             * Fills only viewModelFactory. LikeViewModel in the map is built on postingRepository.
             */
            private LikeDialog injectLikeDialog(LikeDialog instance) {
                settings.get();
                // Fails with NullPointerException for a null dialog before any field is written.
                Objects.requireNonNull(instance);
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under SortDialogFragment. It casts to that class and returns a new
         * injector.
         */
        public final class GradleDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public GradleDialogFragmentInjectorFactory(GradleDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new GradleDialogFragmentInjector(
                        Objects.requireNonNull((SortDialogFragment) instance));
            }
        }

        public final class GradleDialogFragmentInjector implements AndroidInjector {
            public GradleDialogFragmentInjector(SortDialogFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectGradleDialogFragment((SortDialogFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics on the SortDialogFragment.
             */
            private SortDialogFragment injectGradleDialogFragment(SortDialogFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for ContactedListingFragment. It returns a new injector per call.
         */
        public final class ContactedListingFragmentInjectorFactory implements AndroidInjector.Factory {
            public ContactedListingFragmentInjectorFactory(
                    ContactedListingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ContactedListingFragmentInjector(
                        Objects.requireNonNull((ContactedListingFragment) instance));
            }
        }

        public final class ContactedListingFragmentInjector implements AndroidInjector {
            public ContactedListingFragmentInjector(ContactedListingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectContactedListingFragment((ContactedListingFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, credentialsProvider and sharedPreferences.
             * ContactedListingViewModel in the map uses both repositories.
             */
            private ContactedListingFragment injectContactedListingFragment(ContactedListingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                listingsRepository.get();
                instance.fbAnalytics = settings.get();
                instance.credentialsProvider = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for ViewedListingFragment. It returns a new injector per call.
         */
        public final class ViewedListingFragmentInjectorFactory implements AndroidInjector.Factory {
            public ViewedListingFragmentInjectorFactory(
                    ViewedListingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ViewedListingFragmentInjector(
                        Objects.requireNonNull((ViewedListingFragment) instance));
            }
        }

        public final class ViewedListingFragmentInjector implements AndroidInjector {
            public ViewedListingFragmentInjector(ViewedListingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectViewedListingFragment((ViewedListingFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, credentialsProvider and sharedPreferences, the same
             * set as ContactedListingFragment.
             */
            private ViewedListingFragment injectViewedListingFragment(ViewedListingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.credentialsProvider = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory registered under VideoWebFragment. It casts to that class and returns a new
         * injector.
         */
        public final class PostingDetailPageFragmentInjectorFactory implements AndroidInjector.Factory {
            public PostingDetailPageFragmentInjectorFactory(
                    PostingDetailPageFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new PostingDetailPageFragmentInjector(
                        Objects.requireNonNull((VideoWebFragment) instance));
            }
        }

        public final class PostingDetailPageFragmentInjector implements AndroidInjector {
            public PostingDetailPageFragmentInjector(VideoWebFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectPostingDetailPageFragment((VideoWebFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the VideoWebFragment.
             */
            private VideoWebFragment injectPostingDetailPageFragment(
                    VideoWebFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for MyProfileFragment. It returns a new injector per call.
         */
        public final class MyProfileFragmentInjectorFactory implements AndroidInjector.Factory {
            public MyProfileFragmentInjectorFactory(MyProfileFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MyProfileFragmentInjector(
                        Objects.requireNonNull((MyProfileFragment) instance));
            }
        }

        public final class MyProfileFragmentInjector implements AndroidInjector {
            public MyProfileFragmentInjector(MyProfileFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMyProfileFragment((MyProfileFragment) instance);
            }

            /**
             * Writes urlHelper, viewModelFactory and fbAnalytics.
             */
            private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
                sharedPreferences.get();
                // A null fragment throws NullPointerException here, before urlHelper is assigned.
                Objects.requireNonNull(instance);
                instance.urlHelper = urlHelper.get();
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for MyActivityFragment. It returns a new injector per call.
         */
        public final class MyActivityFragmentInjectorFactory implements AndroidInjector.Factory {
            public MyActivityFragmentInjectorFactory(MyActivityFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MyActivityFragmentInjector(
                        Objects.requireNonNull((MyActivityFragment) instance));
            }
        }

        public final class MyActivityFragmentInjector implements AndroidInjector {
            public MyActivityFragmentInjector(MyActivityFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectMyActivityFragment((MyActivityFragment) instance);
            }

            /**
             * Writes viewModelFactory, sharedPreferences and fbAnalytics. MyActivityViewModel in
             * the map is built on credentialsStore.
             */
            private MyActivityFragment injectMyActivityFragment(MyActivityFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.fbAnalytics = settings.get();
                return instance;
            }
        }

        /**
         * Factory for TraspasoFragment. It returns a new injector per call.
         */
        public final class TraspasoFragmentInjectorFactory implements AndroidInjector.Factory {
            public TraspasoFragmentInjectorFactory(TraspasoFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new TraspasoFragmentInjector(
                        Objects.requireNonNull((TraspasoFragment) instance));
            }
        }

        public final class TraspasoFragmentInjector implements AndroidInjector {
            public TraspasoFragmentInjector(TraspasoFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectTraspasoFragment((TraspasoFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private TraspasoFragment injectTraspasoFragment(TraspasoFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for AuctionFragment. It returns a new injector per call.
         */
        public final class AuctionFragmentInjectorFactory implements AndroidInjector.Factory {
            public AuctionFragmentInjectorFactory(AuctionFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AuctionFragmentInjector(
                        Objects.requireNonNull((AuctionFragment) instance));
            }
        }

        public final class AuctionFragmentInjector implements AndroidInjector {
            public AuctionFragmentInjector(AuctionFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectAuctionFragment((AuctionFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private AuctionFragment injectAuctionFragment(AuctionFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for MoreListDialog. It returns a new injector per call.
         */
        public final class MoreListDialogInjectorFactory implements AndroidInjector.Factory {
            public MoreListDialogInjectorFactory(MoreListDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new MoreListDialogInjector(
                        Objects.requireNonNull((MoreListDialog) instance));
            }
        }

        public final class MoreListDialogInjector implements AndroidInjector {
            public MoreListDialogInjector(MoreListDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectMoreListDialog((MoreListDialog) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private MoreListDialog injectMoreListDialog(MoreListDialog instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under ListFilterFragment. It casts to that class and returns a new
         * injector.
         */
        public final class SecondaryFilterOptionsFragmentInjectorFactory implements AndroidInjector.Factory {
            public SecondaryFilterOptionsFragmentInjectorFactory(
                    SecondaryFilterOptionsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SecondaryFilterOptionsFragmentInjector(
                        Objects.requireNonNull((ListFilterFragment) instance));
            }
        }

        public final class SecondaryFilterOptionsFragmentInjector implements AndroidInjector {
            public SecondaryFilterOptionsFragmentInjector(ListFilterFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectSecondaryFilterOptionsFragment((ListFilterFragment) instance);
            }

            /**
             * Sets only viewModelFactory on the ListFilterFragment.
             */
            private ListFilterFragment injectSecondaryFilterOptionsFragment(
                    ListFilterFragment instance) {
                instance.viewModelFactory =
                        viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under FilterOptionsFragment2, a key distinct from
         * FilterOptionsFragment.
         */
        public final class ExtraFilterOptionsFragmentInjectorFactory implements AndroidInjector.Factory {
            public ExtraFilterOptionsFragmentInjectorFactory(
                    ExtraFilterOptionsFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ExtraFilterOptionsFragmentInjector(
                        Objects.requireNonNull((FilterOptionsFragment2) instance));
            }
        }

        public final class ExtraFilterOptionsFragmentInjector implements AndroidInjector {
            public ExtraFilterOptionsFragmentInjector(FilterOptionsFragment2 fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectExtraFilterOptionsFragment((FilterOptionsFragment2) instance);
            }

            /**
             * Sets only viewModelFactory on the FilterOptionsFragment2.
             */
            private FilterOptionsFragment2 injectExtraFilterOptionsFragment(
                    FilterOptionsFragment2 instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for RecoverPasswordDialog. It returns a new injector per call.
         */
        public final class RecoverPasswordDialogInjectorFactory implements AndroidInjector.Factory {
            public RecoverPasswordDialogInjectorFactory(
                    RecoverPasswordDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new RecoverPasswordDialogInjector(
                        Objects.requireNonNull((RecoverPasswordDialog) instance));
            }
        }

        public final class RecoverPasswordDialogInjector implements AndroidInjector {
            public RecoverPasswordDialogInjector(RecoverPasswordDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectRecoverPasswordDialog((RecoverPasswordDialog) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private RecoverPasswordDialog injectRecoverPasswordDialog(RecoverPasswordDialog instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory registered under LogOutDialog. It casts to that class and returns a new
         * injector.
         */
        public final class SecondaryFilterDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public SecondaryFilterDialogFragmentInjectorFactory(
                    SecondaryFilterDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SecondaryFilterDialogFragmentInjector(
                        Objects.requireNonNull((LogOutDialog) instance));
            }
        }

        public final class SecondaryFilterDialogFragmentInjector implements AndroidInjector {
            public SecondaryFilterDialogFragmentInjector(LogOutDialog fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectSecondaryFilterDialogFragment((LogOutDialog) instance);
            }

            /**
             * Fills only viewModelFactory on the LogOutDialog.
             */
            private LogOutDialog injectSecondaryFilterDialogFragment(
                    LogOutDialog instance) {
                settings.get();
                // A null dialog fails with NullPointerException here, before the field write.
                Objects.requireNonNull(instance);
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for AlertListingFragment. It returns a new injector per call.
         */
        public final class AlertListingFragmentInjectorFactory implements AndroidInjector.Factory {
            public AlertListingFragmentInjectorFactory(AlertListingFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new AlertListingFragmentInjector(
                        Objects.requireNonNull((AlertListingFragment) instance));
            }
        }

        public final class AlertListingFragmentInjector implements AndroidInjector {
            public AlertListingFragmentInjector(AlertListingFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectAlertListingFragment((AlertListingFragment) instance);
            }

            /**
             * Writes the factory, fbAnalytics, credentialsProvider and sharedPreferences, the same
             * four as the contacted and viewed listing screens.
             */
            private AlertListingFragment injectAlertListingFragment(AlertListingFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                listingsRepository.get();
                instance.fbAnalytics = settings.get();
                instance.credentialsProvider = authRepository.get();
                instance.sharedPreferences = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory registered under AskUserInfoFragment. It casts to that class and returns a new
         * injector.
         */
        public final class UserInfoPromptDialogInjectorFactory implements AndroidInjector.Factory {
            public UserInfoPromptDialogInjectorFactory(UserInfoPromptDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new UserInfoPromptDialogInjector(
                        Objects.requireNonNull((AskUserInfoFragment) instance));
            }
        }

        public final class UserInfoPromptDialogInjector implements AndroidInjector {
            public UserInfoPromptDialogInjector(AskUserInfoFragment dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectUserInfoPromptDialog((AskUserInfoFragment) instance);
            }

            /**
             * Writes the same five fields as AskUserInfoDialog: factory, fbAnalytics,
             * sharedPreferences, credentialsProvider and urlHelper.
             */
            private AskUserInfoFragment injectUserInfoPromptDialog(AskUserInfoFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.sharedPreferences = sharedPreferences.get();
                instance.credentialsProvider = authRepository.get();
                instance.urlHelper = urlHelper.get();
                return instance;
            }
        }

        /**
         * Factory for DailyAlertDialogFragment. It returns a new injector per call.
         */
        public final class DailyAlertDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public DailyAlertDialogFragmentInjectorFactory(
                    DailyAlertDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DailyAlertDialogFragmentInjector(
                        Objects.requireNonNull((DailyAlertDialogFragment) instance));
            }
        }

        public final class DailyAlertDialogFragmentInjector implements AndroidInjector {
            public DailyAlertDialogFragmentInjector(DailyAlertDialogFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectDailyAlertDialogFragment((DailyAlertDialogFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private DailyAlertDialogFragment injectDailyAlertDialogFragment(
                    DailyAlertDialogFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for ImmediateAlertDialogFragment. It returns a new injector per call.
         */
        public final class ImmediateAlertDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public ImmediateAlertDialogFragmentInjectorFactory(
                    ImmediateAlertDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ImmediateAlertDialogFragmentInjector(
                        Objects.requireNonNull((ImmediateAlertDialogFragment) instance));
            }
        }

        public final class ImmediateAlertDialogFragmentInjector implements AndroidInjector {
            public ImmediateAlertDialogFragmentInjector(ImmediateAlertDialogFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectImmediateAlertDialogFragment((ImmediateAlertDialogFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private ImmediateAlertDialogFragment injectImmediateAlertDialogFragment(
                    ImmediateAlertDialogFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for DeleteAlertDialogFragment, a key distinct from DeleteAlertDialog below.
         */
        public final class DeleteAlertDialogFragmentInjectorFactory implements AndroidInjector.Factory {
            public DeleteAlertDialogFragmentInjectorFactory(
                    DeleteAlertDialogFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DeleteAlertDialogFragmentInjector(
                        Objects.requireNonNull((DeleteAlertDialogFragment) instance));
            }
        }

        public final class DeleteAlertDialogFragmentInjector implements AndroidInjector {
            public DeleteAlertDialogFragmentInjector(DeleteAlertDialogFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectDeleteAlertDialogFragment((DeleteAlertDialogFragment) instance);
            }

            /**
             * Sets only viewModelFactory.
             */
            private DeleteAlertDialogFragment injectDeleteAlertDialogFragment(
                    DeleteAlertDialogFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                return instance;
            }
        }

        /**
         * Factory for DeleteAlertDialog. It returns a new injector per call.
         */
        public final class DeleteAlertDialogInjectorFactory implements AndroidInjector.Factory {
            public DeleteAlertDialogInjectorFactory(DeleteAlertDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new DeleteAlertDialogInjector(
                        Objects.requireNonNull((DeleteAlertDialog) instance));
            }
        }

        public final class DeleteAlertDialogInjector implements AndroidInjector {
            public DeleteAlertDialogInjector(DeleteAlertDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectDeleteAlertDialog((DeleteAlertDialog) instance);
            }

            /**
             * Gives the dialog its own AlertViewModel, built directly rather than through the
             * factory's map. Then it sets the factory and fbAnalytics.
             */
            private DeleteAlertDialog injectDeleteAlertDialog(DeleteAlertDialog instance) {
                // Constructed with new on each injection, so each DeleteAlertDialog gets a
                // separate AlertViewModel that shares the cached PostingRepository.
                instance.alertViewModel = new AlertViewModel(
                        postingRepository.get());
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                sharedPreferences.get();
                authRepository.get();
                urlHelper.get();
                return instance;
            }
        }

        /**
         * Factory for ContactAlertDialog. It returns a new injector per call.
         */
        public final class ContactAlertDialogInjectorFactory implements AndroidInjector.Factory {
            public ContactAlertDialogInjectorFactory(ContactAlertDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new ContactAlertDialogInjector(
                        Objects.requireNonNull((ContactAlertDialog) instance));
            }
        }

        public final class ContactAlertDialogInjector implements AndroidInjector {
            public ContactAlertDialogInjector(ContactAlertDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectContactAlertDialog((ContactAlertDialog) instance);
            }

            /**
             * Sets viewModelFactory on the field, and hands the AnalyticsTracker to the dialog
             * through setTracker rather than a field write.
             */
            private ContactAlertDialog injectContactAlertDialog(ContactAlertDialog instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.setTracker(settings.get());
                sharedPreferences.get();
                authRepository.get();
                urlHelper.get();
                return instance;
            }
        }

        /**
         * Factory for BroadSearchAlertDialog. It returns a new injector per call.
         */
        public final class BroadSearchAlertDialogInjectorFactory implements AndroidInjector.Factory {
            public BroadSearchAlertDialogInjectorFactory(
                    BroadSearchAlertDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new BroadSearchAlertDialogInjector(
                        Objects.requireNonNull((BroadSearchAlertDialog) instance));
            }
        }

        public final class BroadSearchAlertDialogInjector implements AndroidInjector {
            public BroadSearchAlertDialogInjector(BroadSearchAlertDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectBroadSearchAlertDialog((BroadSearchAlertDialog) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics.
             */
            private BroadSearchAlertDialog injectBroadSearchAlertDialog(BroadSearchAlertDialog instance) {
                urlHelper.get();
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for QuestionsSuccessDialog. It returns a new injector per call.
         */
        public final class QuestionsSuccessDialogInjectorFactory implements AndroidInjector.Factory {
            public QuestionsSuccessDialogInjectorFactory(
                    QuestionsSuccessDialogInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new QuestionsSuccessDialogInjector(
                        Objects.requireNonNull((QuestionsSuccessDialog) instance));
            }
        }

        public final class QuestionsSuccessDialogInjector implements AndroidInjector {
            public QuestionsSuccessDialogInjector(QuestionsSuccessDialog dialog) {
            }

            @Override
            public void inject(Object instance) {
                injectQuestionsSuccessDialog((QuestionsSuccessDialog) instance);
            }

            /**
             * Writes viewModelFactory, fbAnalytics, and prefs with the shared SharedPreferences.
             */
            private QuestionsSuccessDialog injectQuestionsSuccessDialog(QuestionsSuccessDialog instance) {
                urlHelper.get();
                // A null dialog throws NullPointerException here, before any field is set.
                Objects.requireNonNull(instance);
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                instance.prefs = sharedPreferences.get();
                return instance;
            }
        }

        /**
         * Factory for QuestionsStateFragment. It returns a new injector per call.
         */
        public final class QuestionsStateFragmentInjectorFactory implements AndroidInjector.Factory {
            public QuestionsStateFragmentInjectorFactory(
                    QuestionsStateFragmentInjectorFactoryTag tag) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new QuestionsStateFragmentInjector(
                        Objects.requireNonNull((QuestionsStateFragment) instance));
            }
        }

        public final class QuestionsStateFragmentInjector implements AndroidInjector {
            public QuestionsStateFragmentInjector(QuestionsStateFragment fragment) {
            }

            @Override
            public void inject(Object instance) {
                injectQuestionsStateFragment((QuestionsStateFragment) instance);
            }

            /**
             * Writes viewModelFactory and fbAnalytics.
             */
            private QuestionsStateFragment injectQuestionsStateFragment(QuestionsStateFragment instance) {
                instance.viewModelFactory = viewModelFactory.get();
                instance.fbAnalytics = settings.get();
                sharedPreferences.get();
                return instance;
            }
        }
    }

    /**
     * Builds a MainActivitySubcomponent for the activity passed to create. Each call allocates new
     * factory providers, while all of them share this AppComponent's cached objects.
     */
    public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
        public MainActivitySubcomponentFactory(MainActivitySubcomponentFactoryTag tag) {
        }

        @Override
        public AndroidInjector create(Object instance) {
            // A null activity throws NullPointerException, and a non-MainActivity argument throws
            // ClassCastException. The tag argument is passed as null.
            return new MainActivitySubcomponent(
                    Objects.requireNonNull((MainActivity) instance), null);
        }
    }
}
