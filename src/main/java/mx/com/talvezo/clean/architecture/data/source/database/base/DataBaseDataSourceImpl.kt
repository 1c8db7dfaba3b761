package mx.com.talvezo.clean.architecture.data.source.database.base

import mx.com.talvezo.clean.architecture.data.source.base.DataSourceImpl
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.repository.data.source.base.DataBaseDataSource

/**
 * Adds no members. It implements DataBaseDataSource, a DataSource, with the same type arguments as
 * DataSourceImpl.
 */
abstract class DataBaseDataSourceImpl<
        H : Any,
        B : Any,
        HH : RequestContentHeader,
        HB : RequestContentBody,
        BH : ResponseContentHeader,
        BB : ResponseContentBody
        > :
    DataSourceImpl<H, B, HH, HB, BH, BB>(), DataBaseDataSource<HH, HB, BH, BB>
