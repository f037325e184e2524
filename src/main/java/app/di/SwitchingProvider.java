/*
 * Builds each app-wide object on request: get() switches on the id fixed at construction, creates
 * the matching instance and reads other bindings through the provider fields of the owning
 * SingletonComponentImpl. Those fields must be filled before get() runs, and
 * SingletonComponentImpl's constructor does that. The network chain runs from the remote
 * repository (id 5) through the ApiService (7) and Retrofit (8) to the decryptor (9). The local
 * repository (3) draws on the database (4).
 */
package app.di;

import android.content.Context;

import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;
import com.base.data.Secrets;
import com.base.data.data.repository.LocalRepositoryImpl;
import com.base.data.data.repository.RemoteRepositoryImpl;
import com.base.data.data.source.local.AppDatabase;
import com.google.gson.Gson;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import network.ApiService;
import app.network.interceptor.AesResponseDecryptInterceptor;
import app.network.interceptor.JsonAcceptInterceptor;
import config.RemoteConfig;
import retrofit2.converter.gson.GsonConverterFactory;
import core.CoroutineDispatchers;
import app.security.AesDecryptor;
import dao.CoinDao;
import dao.ConversationDaoImpl;
import androidx.room.Room;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import provider.InstanceProvider;
import service.ServiceManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class SwitchingProvider implements InstanceProvider {
  public final SingletonComponentImpl singletonCImpl;

  /**
   * Selects the branch in get(); valid values are 0 to 10, and any other value throws
   * AssertionError.
   */
  public final int id;

  public SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    // Every branch creates a new object; no branch stores its result.
    switch (id) {
      case 0: // BillingManager
      return new BillingManager();

      case 1: // AdsManager
      {
        // The context comes from the ApplicationContextModule that HiltBaseApplication builds with
        // the application itself.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        return new AdsManager(context);
      }

      case 2: // RemoteConfig
      return new RemoteConfig();

      case 3: // LocalRepositoryImpl
      {
        AppDatabase appDatabase = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
        CoinDao coinDao = appDatabase.coinDao();
        // Both DAOs come from appDatabaseProvider; the repository receives the coin DAO first and
        // the conversation DAO second.
        AppDatabase conversationDatabase = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
        ConversationDaoImpl conversationDao = conversationDatabase.conversationDao();
        return new LocalRepositoryImpl(coinDao, conversationDao);
      }

      case 4: // AppDatabase
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        // Room uses the third argument as the database name; build() itself does not open the
        // database.
        return Room.databaseBuilder(context, AppDatabase.class, "AppDatabase").build();
      }

      case 5: // RemoteRepositoryImpl
      {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) singletonCImpl.coroutineDispatchersProvider.get();
        ApiService apiService = (ApiService) singletonCImpl.apiServiceProvider.get();
        return new RemoteRepositoryImpl(apiService);
      }

      case 6: // CoroutineDispatchers
      return new CoroutineDispatchers();

      case 7: // ApiService
      {
        Retrofit retrofit = (Retrofit) singletonCImpl.retrofitProvider.get();
        // Retrofit generates the ApiService implementation from the interface, using the base URL
        // and converter set in case 8.
        return retrofit.create(ApiService.class);
      }

      case 8: // Retrofit
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        JsonAcceptInterceptor jsonAcceptInterceptor = new JsonAcceptInterceptor();
        AesDecryptor decryptor = (AesDecryptor) singletonCImpl.aesDecryptorProvider.get();
        AesResponseDecryptInterceptor decryptInterceptor = new AesResponseDecryptInterceptor(decryptor);
        File cacheDir = context.getCacheDir();
        // 10 × 1024 × 1024 = 10,485,760 bytes, a 10 MiB response cache in the app's cache
        // directory.
        Cache cache = new Cache(cacheDir, 10L * 1024 * 1024);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor logs nothing, though it stays in the chain.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.cache(cache);
        // Application interceptors are called in the order added: on the way out the JSON one runs
        // first and the logging one last, and responses pass back through them in reverse.
        clientBuilder.addInterceptor(jsonAcceptInterceptor);
        clientBuilder.addInterceptor(decryptInterceptor);
        clientBuilder.addInterceptor(loggingInterceptor);
        // callTimeout bounds the whole call, so a call whose connect, write and read phases each
        // stay under 30 seconds still fails once their total reaches 30.
        TimeUnit unit = TimeUnit.SECONDS;
        // Each timeout is 30 seconds.
        clientBuilder.callTimeout(30L, unit);
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        OkHttpClient client = clientBuilder.build();
        Gson gson = new Gson();
        // Gson maps JSON bodies to the return types declared in ApiService.
        GsonConverterFactory converter = GsonConverterFactory.create(gson);
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://backend.example/coin/api/v1/").client(standin.StandinRedirect.client(client))
            .addConverterFactory(converter).build();
        return retrofit;
      }

      case 9: // AesDecryptor
      {
        Secrets secrets = new Secrets();
        // The IV and the secret are looked up with the same package-name argument and passed to
        // AesDecryptor in that order.
        String aesIv = secrets.getAES_IV("com.base.data");
        String aesSecret = secrets.getAES_SECRET("com.base.data");
        return new AesDecryptor(aesIv, aesSecret);
      }

      case 10: // ServiceManager
      {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
        return new ServiceManager(context);
      }

      // Reached only for an id outside 0 to 10, which no provider field in SingletonComponentImpl
      // uses.
      default: throw new AssertionError(id);
    }
  }
}
