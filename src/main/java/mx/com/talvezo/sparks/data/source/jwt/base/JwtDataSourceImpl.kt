package mx.com.talvezo.sparks.data.source.jwt.base

import mx.com.talvezo.clean.architecture.data.source.base.DataSourceImpl
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.RequestContentHeader
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentBody
import mx.com.talvezo.clean.architecture.domain.entity.base.ResponseContentHeader
import mx.com.talvezo.clean.architecture.repository.data.source.base.JwtDataSource

/**
 * Adds no members. H and B go to DataSourceImpl with the same Any bounds, while the four bounded
 * entity types are shared with JwtDataSource.
 */
abstract class JwtDataSourceImpl<H : Any, B : Any, HH : RequestContentHeader, HB : RequestContentBody, BH : ResponseContentHeader, BB : ResponseContentBody>
    : DataSourceImpl<H, B, HH, HB, BH, BB>(), JwtDataSource<HH, HB, BH, BB>
