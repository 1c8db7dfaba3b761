package mx.com.talvezo.clean.architecture.repository.base

import kotlinx.coroutines.flow.Flow
import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.domain.repository.base.Repository
import mx.com.talvezo.clean.architecture.repository.data.source.base.DataSource

open class RepositoryImpl<HH, HB, BH, BB>(
    private val dataSource: DataSource<HH, HB, BH, BB>
) : Repository<HH, HB, BH, BB> where
        HH : RequestContentHeader,
        HB : RequestContentBody,
        BH : ResponseContentHeader,
        BB : ResponseContentBody {

    // Forwards the request unchanged to dataSource. The returned Flow belongs to the data source,
    // so when it emits, how many items it emits and what it throws are all decided there.
    override fun invoke(request: Request<HH, HB>): Flow<Response<BH, BB>> = dataSource(request)
}
