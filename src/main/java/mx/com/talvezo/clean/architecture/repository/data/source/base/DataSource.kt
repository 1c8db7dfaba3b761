/*
 * Defines the one contract that every data source shares: take a Request with header and body
 * types HH and HB, and return a Flow of Response built from BH and BB. The where clause bounds
 * each type parameter to its matching request or response header or body base type.
 */
package mx.com.talvezo.clean.architecture.repository.data.source.base

import kotlinx.coroutines.flow.Flow
import mx.com.talvezo.clean.architecture.domain.entity.base.Request
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.Response
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader

interface DataSource<HH, HB, BH, BB> where
        HH : RequestContentHeader,
        HB : RequestContentBody,
        BH : ResponseContentHeader,
        BB : ResponseContentBody {

    // Marked operator so a source can be called as dataSource(request), as RepositoryImpl does.
    operator fun invoke(request: Request<HH, HB>): Flow<Response<BH, BB>>
}
