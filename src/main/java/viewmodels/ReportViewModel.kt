package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.elriren.realestate.common.vo.ReportType
import posting.PostingRepository

/** Reporting a posting: the reasons the backend offers and the one chosen. */
class ReportViewModel(val repository: PostingRepository) : ViewModel() {

    val selectedReportType = MutableLiveData<String>()

    val reportTypes: LiveData<List<ReportType>> by lazy {
        Transformations.map(repository.reportTypes()) { it.data.orEmpty() }
    }

}
