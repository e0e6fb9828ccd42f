/*
 * Fetches the article list for the articles screen. The ApiClient is injected in init through the
 * application's component. For this to work, the application must be a ChangeContactsApp whose
 * component is an AppComponentImpl; otherwise the casts throw ClassCastException.
 */
package app.ui.article

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.di.AppComponentImpl
import app.resources.api.ApiClient
import app.resources.api.ArticlesResponse
import com.allatix.changecontacts.ChangeContactsApp
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ArticlesViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * restService is filled by the injection in init. Reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var restService: ApiClient

    init {
        ((application as ChangeContactsApp).appComponent as AppComponentImpl).injectRequest(this)
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so subscribers
     * may touch views directly.
     */
    fun getArticles(): Single<ArticlesResponse> {
        return restService.getArticles(0, 100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
