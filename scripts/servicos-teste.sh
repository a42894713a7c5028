#!/usr/bin/env bash
# Instala (pacotes do Debian, como root) e inicia em localhost os serviços que os testes usam:
# PostgreSQL e MariaDB (persistência) e CUPS com a impressora de teste (impressão).
# Cria os usuários, senhas e bancos dos testes. Pode ser rodado de novo: o que existe fica.
set -euo pipefail

pacotes=()
[ -x /usr/bin/pg_ctlcluster ] || pacotes+=(postgresql)
[ -x /usr/sbin/mariadbd ] || pacotes+=(mariadb-server)
[ -x /usr/sbin/cupsd ] || pacotes+=(cups)
if [ ${#pacotes[@]} -gt 0 ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${pacotes[@]}"
fi

# PostgreSQL: usuário norsanix / senha norsanix, banco norsanix_teste
cluster=$(pg_lsclusters -h | head -n 1 | awk '{print $1" "$2}')
pg_ctlcluster $cluster start 2>/dev/null || true
until pg_isready -q -h localhost; do sleep 1; done
su postgres -c "psql -q" <<'SQL'
DO $$ BEGIN
	IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'norsanix') THEN
		CREATE ROLE norsanix LOGIN PASSWORD 'norsanix';
	END IF;
END $$;
SELECT 'CREATE DATABASE norsanix_teste OWNER norsanix'
	WHERE NOT EXISTS (SELECT FROM pg_database WHERE datname = 'norsanix_teste') \gexec
SQL

# MariaDB: usuário norsanix / senha norsanix, banco norsanix_teste
if ! mariadb-admin ping --silent 2>/dev/null; then
	service mariadb start
fi
mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS norsanix_teste;
CREATE USER IF NOT EXISTS 'norsanix'@'localhost' IDENTIFIED BY 'norsanix';
CREATE USER IF NOT EXISTS 'norsanix'@'127.0.0.1' IDENTIFIED BY 'norsanix';
GRANT ALL ON `norsanix\_%`.* TO 'norsanix'@'localhost';
GRANT ALL ON `norsanix\_%`.* TO 'norsanix'@'127.0.0.1';
SQL

# CUPS com a impressora de teste Impressora_Teste, que descarta o que recebe
if ! lpstat -r 2>/dev/null | grep -q "is running"; then
	cupsd
	until lpstat -r 2>/dev/null | grep -q "is running"; do sleep 1; done
fi
lpstat -p Impressora_Teste >/dev/null 2>&1 || lpadmin -p Impressora_Teste -E -v file:///dev/null
