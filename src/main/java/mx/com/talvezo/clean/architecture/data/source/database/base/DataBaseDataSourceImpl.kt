package mx.com.talvezo.clean.architecture.data.source.database.base

import mx.com.talvezo.clean.architecture.data.source.base.DataSourceImpl
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.repository.data.source.base.DataSource

/**
 * Adds no members. It restates DataSource, which DataSourceImpl already implements with the same
 * type arguments.
 */
abstract class DataBaseDataSourceImpl<
        H : Any,
        B : Any,
        HH : RequestContentHeader,
        HB : RequestContentBody,
        BH : ResponseContentHeader,
        BB : ResponseContentBody
        > :
    DataSourceImpl<H, B, HH, HB, BH, BB>(), DataSource<HH, HB, BH, BB>
