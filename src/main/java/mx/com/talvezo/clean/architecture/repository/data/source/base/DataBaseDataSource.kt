/*
 * Declares a data source type with no members of its own. It only re-declares invoke with the
 * DataSource signature, so any implementation can be passed wherever a DataSource is expected,
 * including RepositoryImpl's constructor.
 */
package mx.com.talvezo.clean.architecture.repository.data.source.base

import kotlinx.coroutines.flow.Flow
import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader

interface DataBaseDataSource<HH, HB, BH, BB> : DataSource<HH, HB, BH, BB> where
        HH : RequestContentHeader,
        HB : RequestContentBody,
        BH : ResponseContentHeader,
        BB : ResponseContentBody {

    // Left abstract here, so the implementing class decides what the Flow emits.
    override operator fun invoke(request: Request<HH, HB>): Flow<Response<BH, BB>>
}
